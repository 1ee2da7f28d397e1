// Stand-in for Compose's AndroidCanvas over an android Canvas; p draws a line between two packed offsets.
package w1;

public final class DrawCanvas {
    public final android.graphics.Canvas a;

    public DrawCanvas(android.graphics.Canvas a) { this.a = a; }

    public void p(long start, long end, DrawPaint paint) {
        a.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) start),
                Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) end), (android.graphics.Paint) paint.b);
    }
}
