// Stand-in for Compose's CanvasDrawScope: the canvas (e.c), the drawing size (c()) and a reusable stroke paint (g()).
package w1;

public final class CanvasDrawScope {
    public final Params e;
    public final long size;
    DrawPaint stroke;

    public CanvasDrawScope(DrawCanvas canvas, long size) {
        this.e = new Params(canvas);
        this.size = size;
    }

    public long c() { return size; }

    public DrawPaint g() {
        if (stroke == null) {
            stroke = new DrawPaint();
            stroke.l(1);
        }
        return stroke;
    }

    public static final class Params {
        public final DrawCanvas c;

        Params(DrawCanvas c) { this.c = c; }
    }
}
