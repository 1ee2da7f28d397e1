// Stand-in for Compose's local bounds of coordinates: (0, 0) to their size; local bounds need no
// clipping, so clip changes nothing.
package layout;

import geometry.BoundsRect;

public final class CoordinateUtils {
    public static BoundsRect boundsOf(Coordinates coordinates, boolean clip) {
        long size = coordinates.size();
        return new BoundsRect(0f, 0f, (int) (size >> 32), (int) size);
    }
}
