// Stand-in for Compose's LayoutNodeDrawScope: draws on a CanvasDrawScope (e); a() draws the node's content.
package m2;

import android.graphics.Paint;
import w1.CanvasDrawScope;
import w1.DrawPaint;

public final class m0_2 implements ContentDrawScope {
    public final CanvasDrawScope e;
    public final j3.LayoutDirection layoutDirection;
    final float density;
    final Runnable content;

    public m0_2(CanvasDrawScope e, j3.LayoutDirection layoutDirection, float density, Runnable content) {
        this.e = e;
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.content = content;
    }

    public float getDensity() { return density; }

    public long getSize() { return e.c(); }

    public void a() { content.run(); }

    public void drawContent() { a(); }

    public float v(float dp) { return dp * density; }

    DrawPaint fill(u1.Brush brush, float alpha, Object style) {
        DrawPaint paint = new DrawPaint();
        paint.l(style == null ? 0 : 1);
        brush.a(alpha, getSize(), paint);
        return paint;
    }

    /**
     * Compose's drawRect also takes a color filter and a blend mode, which this one lacks.
     */
    public void drawRect(u1.Brush brush, long topLeft, long size, float alpha, Object style) {
        float l = Float.intBitsToFloat((int) (topLeft >> 32)), t = Float.intBitsToFloat((int) topLeft);
        e.e.c.a.drawRect(l, t, l + Float.intBitsToFloat((int) (size >> 32)), t + Float.intBitsToFloat((int) size),
                (Paint) fill(brush, alpha, style).b);
    }

    public void drawPath(u1.Path path, u1.Brush brush, float alpha, Object style) {
        e.e.c.a.drawPath(path, (Paint) fill(brush, alpha, style).b);
    }
}
