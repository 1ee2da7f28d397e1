// Stand-in for Compose's FontWeight under its shrunk name, joined to font.FontWeightSpec; i is Normal (400).
package b3;

public final class r extends font.FontWeightSpec {
    public static final r i = new r(400);

    private r(int weight) {
        super(weight);
    }
}
