// Stand-in for Compose's Rect; topLeft and center are packed like PackedOffset.
package geometry;

public class BoundsRect {
    public final float left, top, right, bottom;

    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public long topLeft() {
        return PackedOffset.pack(left, top);
    }

    public long center() {
        return PackedOffset.pack((left + right) / 2, (top + bottom) / 2);
    }
}
