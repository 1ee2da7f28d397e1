/*
 * Measures ColumnMeasurePolicy against fake children that record the constraints and heights they
 * are asked for. The tests check weighted height shares, child placement and the intrinsic width
 * and height sums.
 */
package app.layout

import j3.Constraints
import j3.ConstraintsFactory
import j3.LayoutDirection
import k2.Measurable
import k2.MeasureScope
import k2.Placeable
import n1.Horizontal
import org.junit.Assert.assertEquals
import org.junit.Test

class ColumnMeasurePolicyTest {
    private val scope = object : MeasureScope {
        override fun getDensity() = 1f
        override fun getLayoutDirection() = LayoutDirection.Ltr
    }

    /**
     * A fake child. Its placeable is built lazily after measure, so a weighted child takes its
     * height from the min height of the last constraints it received, while an unweighted child
     * uses its own height. Its min intrinsic height is half its height.
     */
    private class Child(weight: Float, val width: Int, val height: Int, val minWidth: Int = width) : Measurable {
        private val data = RowColumnParentData().also { it.weight = weight }
        val constraints = mutableListOf<Long>()
        val widthAsked = mutableListOf<Int>()
        /**
         * Only read after measure, because constraints.last() needs at least one recorded call.
         */
        val placeable by lazy { Placeable(width, Constraints.getMinHeight(constraints.last()).takeIf { data.weight > 0 } ?: height) }
        override fun getParentData() = data
        override fun measure(constraints: Long): Placeable { this.constraints += constraints; return placeable }
        override fun minIntrinsicWidth(height: Int) = minWidth.also { widthAsked += height }
        override fun maxIntrinsicWidth(height: Int) = width.also { widthAsked += height }
        override fun minIntrinsicHeight(width: Int) = height / 2
        override fun maxIntrinsicHeight(width: Int) = height
    }

    @Test
    fun weightedChildrenShareTheHeightLeftByFixedOnes() {
        val fixed = Child(0f, 30, 40)
        val one = Child(1f, 20, 0)
        val three = Child(3f, 60, 0)
        val result = ColumnMeasurePolicy(Vertical(0f, -1f), Horizontal(0f))
            .measure(scope, listOf(fixed, one, three), ConstraintsFactory.create(0, 100, 0, 200))
        // Height 200 minus the fixed child's 40 leaves 160, which is split 1:3 into 40 and 120.
        assertEquals(40, one.placeable.height)
        assertEquals(120, three.placeable.height)
        // The fixed child is measured with a loose width of 0 to 100.
        assertEquals(0, Constraints.getMinWidth(fixed.constraints.single()))
        assertEquals(100, Constraints.getMaxWidth(fixed.constraints.single()))
        // The width comes from the widest child (60), and the height fills the 200 maximum.
        assertEquals(60 to 200, result.width to result.height)
        result.placeChildren()
        // Children are stacked in order: 0, then 0 + 40, then 40 + 40.
        assertEquals(listOf(0, 40, 80), listOf(fixed, one, three).map { it.placeable.y })
        // Each child sits in the middle of the 60-wide column: (60 - 30) / 2 = 15, (60 - 20) / 2 =
        // 20, and (60 - 60) / 2 = 0.
        assertEquals(listOf(15, 20, 0), listOf(fixed, one, three).map { it.placeable.x })
    }

    @Test
    fun intrinsicHeightSizesTheWeightUnitForEveryWeightedChild() {
        val policy = ColumnMeasurePolicy(Vertical(8f, -1f), Horizontal(-1f))
        val children = listOf(Child(0f, 0, 20), Child(1f, 0, 30), Child(2f, 0, 50))
        // The weight unit is the largest height-per-weight: max(30 / 1, 50 / 2) = 30. Then 30 * 3
        // for the weighted children, plus the fixed 20, plus two gaps of 8, gives 90 + 20 + 16 =
        // 126.
        assertEquals(126, policy.maxIntrinsicHeight(scope, children, 100))
        // The extra child with weight -1 does not add its 250 half-height to the minimum.
        assertEquals(79, policy.minIntrinsicHeight(scope, children + Child(-1f, 0, 500), 100))
        // No children gives 0, with no spacing counted.
        assertEquals(0, policy.maxIntrinsicHeight(scope, emptyList<Child>(), 100))
    }

    @Test
    fun intrinsicWidthAsksWeightedChildrenAtTheirShareOfTheRest() {
        val policy = ColumnMeasurePolicy(Vertical(10f, -1f), Horizontal(-1f))
        val fixed = Child(0f, 30, 40, minWidth = 25)
        val weighted = Child(2f, 70, 0, minWidth = 45)
        // The fixed child is asked at 40, the height it reports. The weighted child gets the rest:
        // 100 - 40 - 10 = 50, times its 2/2 share. The result is the larger width, max(25, 45) =
        // 45.
        assertEquals(45, policy.minIntrinsicWidth(scope, listOf(fixed, weighted), 100))
        assertEquals(70, policy.maxIntrinsicWidth(scope, listOf(fixed, weighted), Int.MAX_VALUE))
        // With an unbounded height there is no finite remainder to share, so the weighted child is
        // asked at Int.MAX_VALUE.
        assertEquals(listOf(40, 40, 50, Int.MAX_VALUE), fixed.widthAsked + weighted.widthAsked)
    }
}
