// Stand-in for a node holding the Animatable it animates.
package pointer

import animation.Animator

class AnimationHolder(val animatable: Animator)
