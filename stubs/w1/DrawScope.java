// Stand-in for Compose's DrawScope with drawRect/drawPath and their default-argument forms.
package w1;

public interface DrawScope extends j3.Density {
    long getSize();

    void drawRect(u1.Brush brush, long topLeft, long size, float alpha, Object style);

    void drawPath(u1.Path path, u1.Brush brush, float alpha, Object style);

    static void drawRectWithDefaults(DrawScope scope, u1.Brush brush, long topLeft, long size, float alpha, Object style, int mask) {
        // When mask bit 4 is set, the size used is all of getSize(), while Compose's default size
        // is that size minus topLeft.
        scope.drawRect(brush, (mask & 2) != 0 ? 0L : topLeft, (mask & 4) != 0 ? scope.getSize() : size, (mask & 8) != 0 ? 1f : alpha, (mask & 16) != 0 ? null : style);
    }

    static void drawPathWithDefaults(DrawScope scope, u1.Path path, u1.Brush brush, float alpha, Object style, int mask) {
        scope.drawPath(path, brush, (mask & 4) != 0 ? 1f : alpha, (mask & 8) != 0 ? null : style);
    }
}
