// Stand-in for Compose's LayoutCoordinates: size packed as width (high) and height (low) ints;
// points packed like geometry.PackedOffset.
package layout;

public interface Coordinates {
    long size();

    long localToWindow(long local);
}
