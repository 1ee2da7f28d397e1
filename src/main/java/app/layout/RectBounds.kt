/*
 * Holds a labelled rectangle in snapshot state and reports its edges as a BoundsSource. Every
 * getter reads the current state value, so readers inside a snapshot see later setRect calls.
 * Density and layout direction are ignored.
 */
package app.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import j3.Density
import j3.LayoutDirection

class RectBounds(rect: Rect, val label: String) : BoundsSource {

    val state: MutableState<Rect> = mutableStateOf(rect)

    override fun getBottom(density: Density): Int = getRect().bottom

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = getRect().left

    override fun getTop(density: Density): Int = getRect().top

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = getRect().right

    fun getRect(): Rect = state.value

    /**
     * Two instances are equal when their current rectangles are equal, whatever their labels. The
     * identity check comes first.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RectBounds) return false
        return getRect() == other.getRect()
    }

    fun setRect(rect: Rect) {
        state.value = rect
    }

    override fun hashCode(): Int = getRect().hashCode()

    override fun toString(): String {
        val rect = getRect()
        return "$label(left=${rect.left}, top=${rect.top}, right=${rect.right}, bottom=${rect.bottom})"
    }
}
