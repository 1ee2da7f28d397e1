// Stand-in for Compose's RowColumnMeasurePolicy: the axis-specific callbacks of RowColumnImpl.measure.
package app.layout;

import k2.MeasureResult;
import k2.MeasureScope;
import k2.Placeable;

public interface RowColumnMeasurePolicy {
    long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritizing);

    int getHeight(Placeable placeable);

    int getWidth(Placeable placeable);

    void placeChildren(int totalSize, MeasureScope scope, int[] sizes, int[] outPositions);

    MeasureResult placeHelper(Placeable[] placeables, MeasureScope scope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize);
}
