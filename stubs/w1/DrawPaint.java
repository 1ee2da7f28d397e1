// Stand-in for Compose's AndroidPaint: an android Paint in b, blend mode a (3 is SrcOver), shader d; style 0 fill 1 stroke.
package w1;

import android.graphics.Paint;
import android.graphics.Shader;

public final class DrawPaint {
    public int a = 3;
    public final Object b = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Object d;

    Paint p() { return (Paint) b; }

    public int b() { return p().getStyle() == Paint.Style.STROKE ? 1 : 0; }

    public int e() { return p().getStrokeCap().ordinal(); }

    public int f() { return p().getStrokeJoin().ordinal(); }

    public void i(int blendMode) { a = blendMode; }

    public void k(Object shader) {
        d = shader;
        p().setShader((Shader) shader);
    }

    public void l(int style) { p().setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL); }

    public void n(int cap) { p().setStrokeCap(Paint.Cap.values()[cap]); }

    public void o(int join) { p().setStrokeJoin(Paint.Join.values()[join]); }

    public void p(float width) { p().setStrokeWidth(width); }
}
