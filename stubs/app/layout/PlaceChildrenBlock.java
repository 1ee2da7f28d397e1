// Stand-in for the column's placement block: each child at its main-axis position, aligned across by the policy.
package app.layout;

import k2.MeasureScope;
import k2.Placeable;
import k2.PlacementScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceChildrenBlock implements Function1<PlacementScope, Unit> {
    final Placeable[] placeables;
    final ColumnMeasurePolicy policy;
    final int crossSize;
    final MeasureScope scope;
    final int[] positions;

    public PlaceChildrenBlock(Placeable[] placeables, ColumnMeasurePolicy policy, int crossSize, MeasureScope scope, int[] positions) {
        this.placeables = placeables;
        this.policy = policy;
        this.crossSize = crossSize;
        this.scope = scope;
        this.positions = positions;
    }

    @Override
    public Unit invoke(PlacementScope s) {
        for (int i = 0; i < placeables.length; i++) {
            Placeable p = placeables[i];
            // Every child takes the column's alignment here, but in Compose a child's own align
            // modifier overrides it.
            PlacementScope.place(s, p, policy.getHorizontalAlignment().align(p.width, crossSize, scope.getLayoutDirection()), positions[i]);
        }
        return Unit.INSTANCE;
    }
}
