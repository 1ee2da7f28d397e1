// Stand-in for Compose's snapToWordBoundary: the moving handle snaps to the nearer end of its word,
// kept within its line; an end that meets the other handle gives the opposite end.
package selection;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import selectable.SelectableInfo;

import textlayout.Paragraphs;
import textlayout.TextRanges;

public final class AnchorLambda implements Function0<Object> {
    private final SelectableInfo info;
    private final int offset, otherOffset;
    private final SelectionLayout layout;
    private final Object line;

    public AnchorLambda(SelectableInfo info, int offset, int otherOffset, SelectionLayout layout, Object line) {
        this.info = info;
        this.offset = offset;
        this.otherOffset = otherOffset;
        this.layout = layout;
        this.line = line;
    }

    public Object invoke() {
        int currentLine = ((Number) ((Lazy<?>) line).getValue()).intValue();
        // Lines come from Paragraphs, so only '\n' starts a new line here, while a measured
        // Compose layout also breaks lines where text wraps.
        Paragraphs lines = info.layout.paragraphs;
        int lastLine = Math.min(currentLine, lines.lineCount() - 1);
        long word = info.layout.wordBoundary(offset);
        int start = lines.lineForOffset(TextRanges.start(word)) == currentLine ? TextRanges.start(word) : lines.lineStart(lastLine);
        int end = lines.lineForOffset(TextRanges.end(word)) == currentLine ? TextRanges.end(word) : lines.lineEnd(lastLine);
        if (start == otherOffset) return info.anchorAt(end);
        if (end == otherOffset) return info.anchorAt(start);
        int threshold = (start + end) / 2;
        boolean towardStart = layout.isStartHandle ^ layout.crossStatus() == CrossStatus.CROSSED;
        return info.anchorAt(towardStart ? (offset <= threshold ? start : end) : (offset >= threshold ? end : start));
    }
}
