// Stand-in for a sheet's dismiss state: the offset animation and the visibility it hides.
package sheet

import animation.Animator

class DismissController(val offsetAnimator: Animator, val visibility: Visibility) {
    class Visibility(val visibleState: Any?)
}
