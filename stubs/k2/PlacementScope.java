// Stand-in for Compose's Placeable.PlacementScope: place sets a child's position, placeRelative mirrors x in RTL.
package k2;

public final class PlacementScope implements j3.Density {
    public final IntrinsicMeasureScope scope;
    public final int parentWidth;

    public PlacementScope(IntrinsicMeasureScope scope, int parentWidth) {
        this.scope = scope;
        this.parentWidth = parentWidth;
    }

    public float getDensity() { return scope.getDensity(); }

    /**
     * This ignores s and only stores the position, and Compose's place also takes a zIndex.
     */
    public static void place(PlacementScope s, Placeable p, int x, int y) {
        p.x = x;
        p.y = y;
    }

    public static void placeRelative(PlacementScope s, Placeable p, int x, int y) {
        place(s, p, s.scope.getLayoutDirection() == j3.LayoutDirection.Rtl ? s.parentWidth - p.width - x : x, y);
    }
}
