// Stand-in for Compose's TextRange.Companion.
package textlayout;

public final class TextRangesCompanion {
}
