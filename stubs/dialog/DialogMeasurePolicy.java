// Stand-in for the measure policy of Compose's DialogLayout: children measured with the dialog's
// constraints, the size of the largest, all placed at the top start.
package dialog;

import j3.Constraints;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import k2.IntrinsicMeasurable;
import k2.IntrinsicMeasureScope;
import k2.Measurable;
import k2.MeasureResult;
import k2.MeasureScope;
import k2.Placeable;
import k2.PlacementScope;
import kotlin.Unit;
import layout.MeasurePolicy;

public final class DialogMeasurePolicy implements MeasurePolicy {
    public static final DialogMeasurePolicy INSTANCE = new DialogMeasurePolicy();

    public MeasureResult measure(MeasureScope scope, List<?> measurables, long constraints) {
        List<Placeable> placeables = new ArrayList<>();
        int width = Constraints.getMinWidth(constraints), height = Constraints.getMinHeight(constraints);
        for (Object m : measurables) {
            Placeable p = ((Measurable) m).measure(constraints);
            placeables.add(p);
            width = Math.max(width, p.width);
            height = Math.max(height, p.height);
        }
        return scope.layout(width, height, Collections.emptyMap(), s -> {
            for (Placeable p : placeables) PlacementScope.placeRelative((PlacementScope) s, p, 0, 0);
            return Unit.INSTANCE;
        });
    }

    // The largest intrinsic size among the children (kind 0-3: min/max width, min/max height).
    private static int largest(List<?> measurables, int kind, int size) {
        int result = 0;
        for (Object o : measurables) {
            IntrinsicMeasurable m = (IntrinsicMeasurable) o;
            result = Math.max(result, kind == 0 ? m.minIntrinsicWidth(size) : kind == 1 ? m.maxIntrinsicWidth(size)
                    : kind == 2 ? m.minIntrinsicHeight(size) : m.maxIntrinsicHeight(size));
        }
        return result;
    }

    public int minIntrinsicWidth(IntrinsicMeasureScope scope, List<?> measurables, int height) {
        return largest(measurables, 0, height);
    }

    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, List<?> measurables, int height) {
        return largest(measurables, 1, height);
    }

    public int minIntrinsicHeight(IntrinsicMeasureScope scope, List<?> measurables, int width) {
        return largest(measurables, 2, width);
    }

    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, List<?> measurables, int width) {
        return largest(measurables, 3, width);
    }
}
