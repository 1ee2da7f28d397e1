// Stand-in for Compose's AnnotatedString: the plain text.
package textlayout;

public final class StyledText {
    public final String value;

    public StyledText(String value) {
        this.value = value;
    }
}
