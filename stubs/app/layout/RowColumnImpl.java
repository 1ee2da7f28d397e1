// Stand-in for Compose's rowColumnMeasure: fixed children first, weighted ones share the rest of the main axis.
package app.layout;

import java.util.List;
import k2.IntrinsicMeasurable;
import k2.Measurable;
import k2.MeasureResult;
import k2.MeasureScope;
import k2.Placeable;

public final class RowColumnImpl {
    public static RowColumnParentData getRowColumnParentData(IntrinsicMeasurable m) {
        return m.getParentData() instanceof RowColumnParentData ? (RowColumnParentData) m.getParentData() : null;
    }

    public static float getWeight(RowColumnParentData data) {
        return data == null ? 0f : data.weight;
    }

    public static MeasureResult measure(RowColumnMeasurePolicy policy, int mainMin, int crossMin, int mainMax, int crossMax,
                                        int spacing, MeasureScope scope, List<?> measurables, Placeable[] placeables, int count) {
        boolean inf = mainMax == Integer.MAX_VALUE;
        int fixed = 0, cross = 0;
        float totalWeight = 0f;
        for (int i = 0; i < count; i++) {
            Measurable m = (Measurable) measurables.get(i);
            float w = getWeight(getRowColumnParentData(m));
            if (w > 0f) {
                totalWeight += w;
                continue;
            }
            int left = inf ? Integer.MAX_VALUE : Math.max(mainMax - fixed, 0);
            placeables[i] = m.measure(policy.createConstraints(0, left, crossMax, false));
            fixed += policy.getHeight(placeables[i]) + (i < count - 1 ? spacing : 0);
            cross = Math.max(cross, policy.getWidth(placeables[i]));
        }
        int weighted = 0;
        // With an unbounded main axis, weighted children get 0 here, but Compose shares mainMin
        // less the fixed sizes among them.
        int rest = inf ? 0 : Math.max(mainMax - fixed, 0);
        for (int i = 0; i < count; i++) {
            Measurable m = (Measurable) measurables.get(i);
            float w = getWeight(getRowColumnParentData(m));
            if (w <= 0f) continue;
            // Shares are rounded one by one, so rest 10 over three equal weights gives 3+3+3, but
            // Compose hands out the leftover pixel.
            int size = Math.round(rest * w / totalWeight);
            placeables[i] = m.measure(policy.createConstraints(size, size, crossMax, true));
            weighted += policy.getHeight(placeables[i]) + (i < count - 1 ? spacing : 0);
            cross = Math.max(cross, policy.getWidth(placeables[i]));
        }
        int main = Math.max(fixed + weighted, mainMin);
        if (totalWeight > 0f && !inf) main = mainMax;
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) sizes[i] = policy.getHeight(placeables[i]);
        int[] positions = new int[count];
        policy.placeChildren(main, scope, sizes, positions);
        return policy.placeHelper(placeables, scope, positions, main, Math.max(cross, crossMin));
    }
}
