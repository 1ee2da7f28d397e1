// Stand-in for Compose's Outline: the path a shape takes for a size; drawOutline fills it with a color.
package u1;

public class Outline {
    public final Path path;

    public Outline(Path path) {
        this.path = path;
    }

    public static void drawOutline(w1.DrawScope scope, Outline outline, long color) {
        w1.DrawScope.drawPathWithDefaults(scope, outline.path, new SolidColor(color), 0f, null, 60);
    }
}
