// Stand-in for Compose's magnifier animation constants: the Offset converter and the visibility threshold.
package magnifier;

import animation.ValueConverter;
import geometry.PackedValue;

public final class AnimationDefaults {
    public static final ValueConverter converter = new ValueConverter() {
        public float[] toVector(Object value) {
            long packed = ((PackedValue) value).packed;
            return new float[] {Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed)};
        }

        public Object fromVector(float[] v) {
            return new PackedValue(geometry.PackedOffset.pack(v[0], v[1]));
        }
    };
    // Offset(0.01f, 0.01f)
    public static final long threshold = geometry.PackedOffset.pack(0.01f, 0.01f);
}
