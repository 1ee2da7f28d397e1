// Stand-in for Compose's TextStyle: color, sizes as packed TextUnits, weight and alignment; a set
// bit in mask (bit 0 color, 1 fontSize, 2 fontWeight, 7 letterSpacing, 15 textAlign, 17 lineHeight) takes the default.
package x2;

public final class x0_2 {
    private static final long UNSPECIFIED_COLOR = 16L;
    private static final long UNSPECIFIED_UNIT = 0x7fc00000L;
    public final long color;
    public final long fontSize;
    public final font.FontWeightSpec fontWeight;
    public final long letterSpacing;
    public final int textAlign;
    public final long lineHeight;

    public x0_2(long color, long fontSize, font.FontWeightSpec fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        this.color = (mask & 1) != 0 ? UNSPECIFIED_COLOR : color;
        this.fontSize = (mask & 2) != 0 ? UNSPECIFIED_UNIT : fontSize;
        this.fontWeight = (mask & 4) != 0 ? null : fontWeight;
        this.letterSpacing = (mask & 0x80) != 0 ? UNSPECIFIED_UNIT : letterSpacing;
        this.textAlign = (mask & 0x8000) != 0 ? Integer.MIN_VALUE : textAlign;
        this.lineHeight = (mask & 0x20000) != 0 ? UNSPECIFIED_UNIT : lineHeight;
    }
}
