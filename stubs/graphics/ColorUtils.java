// Stand-in for Compose's Color alpha helpers: sRGB colors hold ARGB in the high 32 bits, other
// color spaces (space id in the low 6 bits) a 10-bit alpha in bits 6-15.
package graphics;

public final class ColorUtils {
    public static float alpha(long color) {
        return (color & 0x3fL) == 0 ? (color >>> 56 & 0xff) / 255f : (color >>> 6 & 0x3ff) / 1023f;
    }

    public static long withAlpha(float alpha, long color) {
        if ((color & 0x3fL) == 0) {
            return color & 0x00ffffffffffffffL | (long) (int) (alpha * 255f + 0.5f) << 56;
        }
        return color & ~(0x3ffL << 6) | (long) (int) (alpha * 1023f + 0.5f) << 6;
    }
}
