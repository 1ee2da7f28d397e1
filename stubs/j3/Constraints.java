// Stand-in for Compose's Constraints readers: four 16-bit bounds packed in a long, 0xFFFF meaning infinity.
package j3;

public final class Constraints {
    static int field(long c, int i) {
        int v = (int) ((c >>> (16 * i)) & 0xFFFF);
        return v == 0xFFFF ? Integer.MAX_VALUE : v;
    }

    public static int getMinWidth(long c) { return field(c, 0); }

    public static int getMaxWidth(long c) { return field(c, 1); }

    public static int getMinHeight(long c) { return field(c, 2); }

    public static int getMaxHeight(long c) { return field(c, 3); }
}
