// Stand-in for Compose's Offset operations on two floats packed in a long (x high, y low).
package t1;

public final class Offsets {
    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    static float x(long o) { return Float.intBitsToFloat((int) (o >> 32)); }

    static float y(long o) { return Float.intBitsToFloat((int) o); }

    public static long times(float factor, long offset) {
        return pack(x(offset) * factor, y(offset) * factor);
    }

    // copy with one coordinate replaced: mask 1 keeps x and sets y, mask 2 keeps y and sets x.
    public static long copy(long offset, float value, int mask) {
        return mask == 1 ? pack(x(offset), value) : pack(value, y(offset));
    }
}
