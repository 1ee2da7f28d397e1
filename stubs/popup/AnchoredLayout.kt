// Stand-in for Compose's PopupLayout: a view placed at its anchor view's position on screen.
package popup

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class AnchoredLayout(context: Context, val anchorView: View) : FrameLayout(context) {
    @JvmField val locationOnScreen = IntArray(2)

    fun updatePosition() {
        x = locationOnScreen[0].toFloat()
        y = locationOnScreen[1].toFloat()
    }
}
