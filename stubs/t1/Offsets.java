// Stand-in for Compose's Offset operations on two floats packed in a long (x high, y low).
package t1;

import static geometry.PackedOffset.pack;
import static geometry.PackedOffset.x;
import static geometry.PackedOffset.y;

public final class Offsets {
    public static long times(float factor, long offset) {
        return pack(x(offset) * factor, y(offset) * factor);
    }

    // copy with one coordinate replaced: mask 1 keeps x and sets y, mask 2 keeps y and sets x.
    public static long copy(long offset, float value, int mask) {
        return mask == 1 ? pack(x(offset), value) : pack(value, y(offset));
    }
}
