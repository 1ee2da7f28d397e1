// Stand-in for Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight) in the packing of Constraints.
package j3;

public final class ConstraintsFactory {
    static long bits(int v) {
        return v == Integer.MAX_VALUE ? 0xFFFFL : (v & 0xFFFFL);
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return bits(minWidth) | bits(maxWidth) << 16 | bits(minHeight) << 32 | bits(maxHeight) << 48;
    }
}
