/*
 * RectBounds reads every edge from its latest rect. Equality and hashing ignore the label, which
 * only shows up in toString.
 */
package app.layout

import j3.Density
import j3.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class RectBoundsTest {
    @Test
    fun edgesFollowTheLatestRectAndEqualityIgnoresTheLabel() {
        val density = Density { 2f }
        val bounds = RectBounds(Rect(1, 2, 3, 4), "barra")
        bounds.setRect(Rect(5, 6, 7, 8))
        // With density 2 and right-to-left layout, the edges are still the raw rect values.
        assertEquals(listOf(5, 6, 7, 8), listOf(bounds.getLeft(density, LayoutDirection.Rtl), bounds.getTop(density),
            bounds.getRight(density, LayoutDirection.Rtl), bounds.getBottom(density)))
        assertEquals(RectBounds(Rect(5, 6, 7, 8), "otra"), bounds)
        assertEquals(1, hashSetOf(bounds, RectBounds(Rect(5, 6, 7, 8), "otra")).size)
        assertNotEquals(RectBounds(Rect(1, 2, 3, 4), "barra"), bounds)
        assertEquals("barra(left=5, top=6, right=7, bottom=8)", bounds.toString())
    }
}
