// Stand-in for Compose's TextUnit builders (Int.sp, Double.sp): the sp unit type packed above the float bits.
package app.util;

public final class b_2 {
    private static long sp(float value) {
        return 0x100000000L | Float.floatToRawIntBits(value) & 0xffffffffL;
    }

    public static long M(int value) {
        return sp(value);
    }

    public static long L(double value) {
        return sp((float) value);
    }
}
