// Stand-in for Compose's FontStyle: 0 normal, 1 italic.
package font;

public final class FontStyleSpec {
    public final int value;

    public FontStyleSpec(int value) {
        this.value = value;
    }
}
