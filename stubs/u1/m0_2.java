// Stand-in for Compose's graphics ColorKt: a packed Color long from a 32-bit ARGB value (sRGB).
package u1;

public final class m0_2 {
    public static long d(long argb) {
        return (argb & 0xffffffffL) << 32;
    }
}
