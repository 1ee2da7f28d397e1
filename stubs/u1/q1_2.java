// Stand-in for Compose's Brush seen through its shrunk applyTo (a): sets up a paint for a size.
package u1;

public interface q1_2 {
    void a(float alpha, long size, w1.DrawPaint paint);
}
