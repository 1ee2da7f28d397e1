// Stand-in for Compose's tween AnimationSpec: how long an animation runs.
package animation

class AnimationSpec(val durationMillis: Int)
