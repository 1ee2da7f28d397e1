// Stand-in for Compose's geometry Rect: left a, top b, right c, bottom d.
package t1;

public final class g_2 {
    public final float a, b, c, d;

    public g_2(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
