// Stand-in for a text field's state (LegacyTextFieldState): its text delegate a and its current
// layout d(). The layout places every character at a fixed width on lines of a fixed height;
// lines break only at '\n'.
package h0;

public final class b1_2 {
    public final Delegate a;
    public Layout layout;

    public b1_2(String text) {
        this.a = new Delegate(new Text(text));
    }

    public Layout d() {
        return layout;
    }

    public static final class Text {
        public final String g;

        public Text(String g) {
            this.g = g;
        }
    }

    public static final class Delegate {
        public final Text a;

        public Delegate(Text a) {
            this.a = a;
        }
    }

    public static final class Layout {
        public final TextLayout a;

        public Layout(TextLayout a) {
            this.a = a;
        }

        /** The position in the text's own coordinates; the field has no decoration around it. */
        public long d(long position) {
            return position;
        }
    }

    public static final class TextLayout {
        public final Lines b;
        private final float charWidth;

        public TextLayout(String text, float charWidth, float lineHeight) {
            this.b = new Lines(new textlayout.Paragraphs(text), lineHeight);
            this.charWidth = charWidth;
        }

        /** The cursor rectangle before offset. */
        public t1.g_2 c(int offset) {
            int line = b.d(offset);
            float x = (offset - b.lines.lineStart(line)) * charWidth;
            return new t1.g_2(x, b.f(line), x, b.b(line));
        }

        public float d(int line) {
            return 0f;
        }

        public float e(int line) {
            int end = b.lines.lineEnd(line);
            if (line + 1 < b.lines.lineCount()) end--;
            return (end - b.lines.lineStart(line)) * charWidth;
        }
    }

    public static final class Lines {
        final textlayout.Paragraphs lines;
        private final float lineHeight;

        Lines(textlayout.Paragraphs lines, float lineHeight) {
            this.lines = lines;
            this.lineHeight = lineHeight;
        }

        public int d(int offset) {
            return lines.lineForOffset(offset);
        }

        public float f(int line) {
            return line * lineHeight;
        }

        public float b(int line) {
            return (line + 1) * lineHeight;
        }
    }
}
