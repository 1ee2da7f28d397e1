/*
 * Measures and places the children of a vertical column, where height is the main axis and width
 * the cross axis. measure passes the constraint bounds and the spacing in pixels to
 * RowColumnImpl.measure, which calls back into this policy for child constraints
 * (createConstraints), child sizes (getHeight, getWidth), main-axis positions (placeChildren) and
 * the final layout (placeHelper). The four intrinsic methods estimate sizes without measuring.
 * Children with a positive weight share height in proportion to their weight. Unweighted children
 * use their own intrinsic height.
 */
package app.layout

import j3.Constraints
import j3.ConstraintsFactory
import j3.PrioritizedConstraints
import k2.IntrinsicMeasurable
import k2.IntrinsicMeasureScope
import k2.MeasurePolicy
import k2.MeasureResult
import k2.MeasureScope
import k2.Placeable
import n1.Horizontal
import kotlin.math.max

class ColumnMeasurePolicy(val verticalArrangement: Vertical, val horizontalAlignment: Horizontal) :
    MeasurePolicy, RowColumnMeasurePolicy {

    override fun measure(
        measureScope: MeasureScope,
        measurables: List<*>,
        constraints: Long
    ): MeasureResult {
        // Arguments go main axis first: min height, min width, max height, max width. This lets
        // the shared row/column code work on axes generically. A fresh array of nulls, one slot
        // per child, receives the measured placeables, and the child count is passed separately.
        return RowColumnImpl.measure(
            this,
            Constraints.getMinHeight(constraints),
            Constraints.getMinWidth(constraints),
            Constraints.getMaxHeight(constraints),
            Constraints.getMaxWidth(constraints),
            measureScope.roundToPx(verticalArrangement.spacing),
            measureScope,
            measurables,
            arrayOfNulls<Placeable>(measurables.size),
            measurables.size
        )
    }

    override fun maxIntrinsicHeight(
        measureScope: IntrinsicMeasureScope,
        measurables: List<*>,
        width: Int
    ): Int {
        val sizePx = measureScope.roundToPx(verticalArrangement.spacing)
        // An empty column reports zero height and adds no spacing.
        if (measurables.isEmpty()) {
            return 0
        }
        // weightUnitSpace becomes the height one unit of weight needs so that every weighted child
        // gets its intrinsic height. Unweighted heights are summed into totalExtra. A negative
        // weight matches neither branch, so that child adds nothing.
        var weightUnitSpace = 0
        var totalExtra = 0
        var totalWeight = 0.0f
        for (i in measurables.indices) {
            val measurable = measurables[i] as IntrinsicMeasurable
            val weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(measurable))
            val iMaxIntrinsicHeight = measurable.maxIntrinsicHeight(width)
            if (weight == 0.0f) {
                totalExtra += iMaxIntrinsicHeight
            } else if (weight > 0.0f) {
                totalWeight += weight
                weightUnitSpace = max(weightUnitSpace, Math.round(iMaxIntrinsicHeight / weight))
            }
        }
        // Example with spacing 8px. A has weight 0 and height 20. B has weight 1 and height 30. C
        // has weight 2 and height 50. The unit is max(round(30/1), round(50/2)) = 30, so the main
        // axis needs round(30*3) + 20 = 110. Adding (3-1)*8 = 16 gives 126.
        val mainAxisSpace = Math.round(weightUnitSpace * totalWeight) + totalExtra
        return (measurables.size - 1) * sizePx + mainAxisSpace
    }

    override fun minIntrinsicHeight(
        measureScope: IntrinsicMeasureScope,
        measurables: List<*>,
        width: Int
    ): Int {
        val sizePx = measureScope.roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        // This is the same computation as maxIntrinsicHeight, built from each child's
        // minIntrinsicHeight instead.
        var weightUnitSpace = 0
        var totalExtra = 0
        var totalWeight = 0.0f
        for (i in measurables.indices) {
            val measurable = measurables[i] as IntrinsicMeasurable
            val weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(measurable))
            val iMinIntrinsicHeight = measurable.minIntrinsicHeight(width)
            if (weight == 0.0f) {
                totalExtra += iMinIntrinsicHeight
            } else if (weight > 0.0f) {
                totalWeight += weight
                weightUnitSpace = max(weightUnitSpace, Math.round(iMinIntrinsicHeight / weight))
            }
        }
        val mainAxisSpace = Math.round(weightUnitSpace * totalWeight) + totalExtra
        return (measurables.size - 1) * sizePx + mainAxisSpace
    }

    override fun minIntrinsicWidth(
        measureScope: IntrinsicMeasureScope,
        measurables: List<*>,
        height: Int
    ): Int {
        val sizePx = measureScope.roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        // space already taken by spacing and by the children without weight
        var remainingHeight = minOf((measurables.size - 1) * sizePx, height)
        // Here weightUnitSpace holds the widest minimum width found so far, not a height.
        // remainingHeight grows as unweighted children claim height.
        var weightUnitSpace = 0
        var totalWeight = 0.0f
        for (i in measurables.indices) {
            val measurable = measurables[i] as IntrinsicMeasurable
            val weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(measurable))
            if (weight == 0.0f) {
                // With unbounded height, each unweighted child may take its full max intrinsic
                // height. Otherwise it is capped at the height not yet used, so later children can
                // get less.
                val heightRemaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - remainingHeight
                val childHeight = minOf(measurable.maxIntrinsicHeight(Int.MAX_VALUE), heightRemaining)
                remainingHeight += childHeight
                // Each unweighted child's width is asked for at the height it would actually
                // receive.
                weightUnitSpace = max(weightUnitSpace, measurable.minIntrinsicWidth(childHeight))
            } else if (weight > 0.0f) {
                totalWeight += weight
            }
        }
        // Leftover height is split per unit of weight, with no weights giving 0 and unbounded
        // height staying unbounded. Example: height 100 and one spacing of 10. An unweighted child
        // of max height 40 brings the used height to 50. A single weight-2 child then gets a unit
        // of round(50/2) = 25.
        val targetWeightUnitSpace = if (totalWeight == 0.0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(max(height - remainingHeight, 0) / totalWeight)
        }
        for (i in measurables.indices) {
            val measurable = measurables[i] as IntrinsicMeasurable
            val weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(measurable))
            if (weight > 0.0f) {
                // Continuing the example, the weight-2 child is asked for its min width at
                // round(25*2) = 50. The result is the largest width over all children.
                val targetSpace = if (targetWeightUnitSpace != Int.MAX_VALUE) {
                    Math.round(targetWeightUnitSpace * weight)
                } else {
                    Int.MAX_VALUE
                }
                weightUnitSpace = max(weightUnitSpace, measurable.minIntrinsicWidth(targetSpace))
            }
        }
        return weightUnitSpace
    }

    override fun maxIntrinsicWidth(
        measureScope: IntrinsicMeasureScope,
        measurables: List<*>,
        height: Int
    ): Int {
        val sizePx = measureScope.roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        // space already taken by spacing and by the children without weight
        var remainingHeight = minOf((measurables.size - 1) * sizePx, height)
        // This mirrors minIntrinsicWidth step for step, asking each child for maxIntrinsicWidth at
        // the same heights.
        var weightUnitSpace = 0
        var totalWeight = 0.0f
        for (i in measurables.indices) {
            val measurable = measurables[i] as IntrinsicMeasurable
            val weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(measurable))
            if (weight == 0.0f) {
                val heightRemaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - remainingHeight
                val childHeight = minOf(measurable.maxIntrinsicHeight(Int.MAX_VALUE), heightRemaining)
                remainingHeight += childHeight
                weightUnitSpace = max(weightUnitSpace, measurable.maxIntrinsicWidth(childHeight))
            } else if (weight > 0.0f) {
                totalWeight += weight
            }
        }
        val targetWeightUnitSpace = if (totalWeight == 0.0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(max(height - remainingHeight, 0) / totalWeight)
        }
        for (i in measurables.indices) {
            val measurable = measurables[i] as IntrinsicMeasurable
            val weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(measurable))
            if (weight > 0.0f) {
                val targetSpace = if (targetWeightUnitSpace != Int.MAX_VALUE) {
                    Math.round(targetWeightUnitSpace * weight)
                } else {
                    Int.MAX_VALUE
                }
                weightUnitSpace = max(weightUnitSpace, measurable.maxIntrinsicWidth(targetSpace))
            }
        }
        return weightUnitSpace
    }

    override fun placeHelper(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int
    ): MeasureResult {
        // The cross-axis size becomes the layout width and the main-axis size the layout height.
        // No alignment lines are reported. PlaceChildrenBlock receives the placeables, the
        // positions and this policy for the placement pass.
        val placementBlock = PlaceChildrenBlock(placeables, this, crossAxisLayoutSize, measureScope, mainAxisPositions)
        return measureScope.layout(crossAxisLayoutSize, mainAxisLayoutSize, emptyMap(), placementBlock)
    }

    override fun getHeight(placeable: Placeable): Int {
        return placeable.height
    }

    override fun getWidth(placeable: Placeable): Int {
        return placeable.width
    }

    /**
     * Children may be any width from 0 up to the column's width, while height keeps the given
     * main-axis range. When prioritizing, PrioritizedConstraints.fitPrioritizingHeight builds the
     * value from the same four bounds.
     */
    override fun createConstraints(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, isPrioritizing: Boolean): Long {
        if (!isPrioritizing) {
            return ConstraintsFactory.create(0, crossAxisMax, mainAxisMin, mainAxisMax)
        }
        return PrioritizedConstraints.fitPrioritizingHeight(0, crossAxisMax, mainAxisMin, mainAxisMax)
    }

    override fun hashCode(): Int {
        // The hash combines the arrangement's hash with only the alignment's bias.
        return (verticalArrangement.hashCode() * 31) + horizontalAlignment.bias.hashCode()
    }

    override fun placeChildren(totalSize: Int, measureScope: MeasureScope, sizes: IntArray, outPositions: IntArray) {
        // The arrangement writes each child's top offset into outPositions, based on totalSize and
        // the children's heights in sizes.
        verticalArrangement.arrange(totalSize, measureScope, sizes, outPositions)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || ((other is ColumnMeasurePolicy) && verticalArrangement == other.verticalArrangement && horizontalAlignment == other.horizontalAlignment)
    }

    override fun toString(): String {
        return "ColumnMeasurePolicy(verticalArrangement=$verticalArrangement, horizontalAlignment=$horizontalAlignment)"
    }
}
