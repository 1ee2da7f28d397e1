// Stand-in for Compose's SolidColor brush: one packed Color, drawn with its alpha times the given alpha.
package u1;

import android.graphics.Paint;

public final class SolidColor extends Brush {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    @Override
    public void a(float alpha, long size, w1.DrawPaint paint) {
        int argb = (int) (value >>> 32);
        ((Paint) paint.b).setColor(argb & 0xffffff | Math.round((argb >>> 24) * alpha) << 24);
        if (paint.d != null) paint.k(null);
    }
}
