// Stand-in for Compose's MultiParagraph lines: nothing is measured, so lines break only at '\n';
// a line's end is the offset after its line break.
package textlayout;

public final class Paragraphs {
    private final int[] starts;
    private final int length;

    public Paragraphs(String text) {
        length = text.length();
        int count = 1;
        for (int i = 0; i < length; i++) if (text.charAt(i) == '\n') count++;
        starts = new int[count];
        for (int i = 0, line = 1; i < length; i++) if (text.charAt(i) == '\n') starts[line++] = i + 1;
    }

    public int lineCount() {
        return starts.length;
    }

    public int lineForOffset(int offset) {
        int line = 0;
        while (line + 1 < starts.length && starts[line + 1] <= offset) line++;
        return line;
    }

    public int lineStart(int line) {
        return starts[line];
    }

    public int lineEnd(int line) {
        return line + 1 < starts.length ? starts[line + 1] : length;
    }
}
