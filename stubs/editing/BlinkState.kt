// Stand-in for a text field's cursor blink state: opacity is the cursor alpha.
package editing

import animation.Animator

class BlinkState(val blinkEnabled: Boolean) {
    val opacity = Animator(1f)
}
