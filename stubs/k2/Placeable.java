// Stand-in for Compose's Placeable: a measured child's size and the position its parent gave it.
package k2;

public class Placeable {
    public final int width;
    public final int height;
    public int x;
    public int y;

    public Placeable(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
