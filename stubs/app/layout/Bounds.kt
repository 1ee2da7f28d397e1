// Stand-ins for the inset-bounds types: a rectangle, a source of four edges, and the union of two sources.
package app.layout

import j3.Density
import j3.LayoutDirection

data class Rect(val left: Int, val top: Int, val right: Int, val bottom: Int)

interface BoundsSource {
    fun getLeft(density: Density, layoutDirection: LayoutDirection): Int
    fun getTop(density: Density): Int
    fun getRight(density: Density, layoutDirection: LayoutDirection): Int
    fun getBottom(density: Density): Int
}

class CombinedBounds(val first: BoundsSource, val second: BoundsSource) : BoundsSource {
    override fun getLeft(density: Density, layoutDirection: LayoutDirection) =
        maxOf(first.getLeft(density, layoutDirection), second.getLeft(density, layoutDirection))
    override fun getTop(density: Density) = maxOf(first.getTop(density), second.getTop(density))
    override fun getRight(density: Density, layoutDirection: LayoutDirection) =
        maxOf(first.getRight(density, layoutDirection), second.getRight(density, layoutDirection))
    override fun getBottom(density: Density) = maxOf(first.getBottom(density), second.getBottom(density))
}
