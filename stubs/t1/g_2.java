// Stand-in for Compose's geometry Rect under its shrunk name; joins geometry.BoundsRect (left a, top b, right c, bottom d).
package t1;

public final class g_2 extends geometry.BoundsRect {
    public g_2(float a, float b, float c, float d) {
        super(a, b, c, d);
    }

    public float getA() { return left; }

    public float getB() { return top; }

    public float getD() { return bottom; }
}
