// Stand-in for Compose's ScrollingLogic: e takes an offset's component along the orientation, i reverses it when set.
package z;

public final class e2_2 {
    public final Orientation orientation;
    public final boolean reverseDirection;

    public e2_2(Orientation orientation, boolean reverseDirection) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
    }

    public float e(long offset) {
        return Float.intBitsToFloat((int) (orientation == Orientation.Horizontal ? offset >> 32 : offset));
    }

    public float i(float value) { return reverseDirection ? -value : value; }
}
