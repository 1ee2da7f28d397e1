// Stand-in for Compose's FontSynthesis: flags of the weight and style the platform may fake.
package font;

public final class FontSynthesisSpec {
    public final int value;

    public FontSynthesisSpec(int value) {
        this.value = value;
    }
}
