// Stand-in for Compose's TextRange accessors on the packed form made by RangeBuilder.
package textlayout;

public final class TextRanges {
    public static final TextRangesCompanion Companion = new TextRangesCompanion();

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }

    public static int length(long range) {
        return Math.abs(end(range) - start(range));
    }
}
