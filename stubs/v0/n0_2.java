// Stand-in for Material3's ColorSchemeKt: darkColorScheme (c) and lightColorScheme (f) with
// defaults: 44 role colors (no error roles) then two masks; a set bit n takes role n's default.
package v0;

public final class n0_2 {
    private static final String DARK = "D0BCFF381E724F378BEADDFF6750A4CCC2DC332D414A4458E8DEF8EFB8C8492532633B48FFD8E4"
            + "141218E6E0E9141218E6E0E949454FCAC4D0000000E6E0E9322F35F2B8B56014108C1D18F9DEDC938F9949454F000000"
            + "3B383E211F262B293036343B1D1B200F0D13141218";
    private static final String LIGHT = "6750A4FFFFFFEADDFF21005DD0BCFF625B71FFFFFFE8DEF81D192B7D5260FFFFFFFFD8E431111D"
            + "FEF7FF1D1B20FEF7FF1D1B20E7E0EC49454F000000322F35F5EFF7B3261EFFFFFFF9DEDC410E0B79747ECAC4D0000000"
            + "FEF7FFF3EDF7ECE6F0E6E0E9F7F2FAFFFFFFDED8E1";
    private static final String FIXED = "EADDFFD0BCFF21005D4F378BE8DEF8CCC2DC1D192B4A4458FFD8E4EFB8C831111D633B48";

    public static m0_2 c(long... args) {
        return scheme(DARK + FIXED, args);
    }

    public static m0_2 f(long... args) {
        return scheme(LIGHT + FIXED, args);
    }

    private static m0_2 scheme(String defaults, long[] args) {
        long[] colors = new long[48];
        for (int role = 0, arg = 0; role < 48; role++) {
            // These roles always take their defaults, where Material3's scheme builders let
            // callers pass error colors.
            if (role >= 22 && role <= 25) {
                colors[role] = token(defaults, role);
                continue;
            }
            long mask = args[role < 32 ? 44 : 45];
            boolean defaulted = (mask >> (role & 31) & 1) != 0;
            colors[role] = !defaulted ? args[arg] : role == 19 ? colors[0] : token(defaults, role);
            arg++;
        }
        return new m0_2(colors);
    }

    private static long token(String defaults, int role) {
        return u1.m0_2.d(0xff000000L | Long.parseLong(defaults.substring(role * 6, role * 6 + 6), 16));
    }
}
