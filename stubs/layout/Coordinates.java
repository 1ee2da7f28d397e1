// Stand-in for Compose's LayoutCoordinates, joined to k2.x_2 (a is the size): size packed as width (high)
// and height (low) ints; points packed like geometry.PackedOffset.
package layout;

public interface Coordinates extends k2.x_2 {
    long size();

    long localToWindow(long local);

    default long a() { return size(); }
}
