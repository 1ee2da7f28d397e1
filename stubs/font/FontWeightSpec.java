// Stand-in for Compose's FontWeight: a weight from 1 to 1000, normal being 400.
package font;

public class FontWeightSpec {
    public static final FontWeightSpec normal = new FontWeightSpec(400);
    public final int weight;

    public FontWeightSpec(int weight) {
        this.weight = weight;
    }
}
