// Stand-in for Compose's findParagraphStart/findParagraphEnd: paragraphs end at '\n'.
package textboundary;

public final class ParagraphBounds {
    public static int paragraphStart(String text, int index) {
        for (int i = index - 1; i >= 1; i--) if (text.charAt(i - 1) == '\n') return i;
        return 0;
    }

    public static int paragraphEnd(String text, int index) {
        for (int i = index + 1; i < text.length(); i++) if (text.charAt(i) == '\n') return i;
        return text.length();
    }
}
