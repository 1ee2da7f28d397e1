// Stand-in for Compose's TextLayoutResult: lines, word boundaries and bidi direction of the text.
package textlayout;

import java.text.Bidi;
import java.text.BreakIterator;
import style.TextDirection;

public final class LayoutResult {
    public final LayoutInput input;
    public final Paragraphs paragraphs;

    public LayoutResult(LayoutInput input) {
        this.input = input;
        this.paragraphs = new Paragraphs(input.text.value);
    }

    // The word that contains offset, or ends at it; a range as RangeBuilder packs it.
    public long wordBoundary(int offset) {
        String text = input.text.value;
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int start = offset > 0 && Character.isLetterOrDigit(text.charAt(offset - 1)) ? words.preceding(offset) : offset;
        int end = offset < text.length() && Character.isLetterOrDigit(text.charAt(offset)) ? words.following(offset) : offset;
        return RangeBuilder.of(start, end);
    }

    public TextDirection directionAt(int offset) {
        String text = input.text.value;
        if (text.isEmpty()) return TextDirection.Ltr;
        int level = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).getLevelAt(Math.min(offset, text.length() - 1));
        return (level & 1) == 0 ? TextDirection.Ltr : TextDirection.Rtl;
    }
}
