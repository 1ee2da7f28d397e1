// Stand-in for gesture distance limits, in dp: shorter drags are ignored, longer ones clamped.
package gestures

object GestureDefaults {
    const val MIN_DISTANCE = 8f
    const val MAX_DISTANCE = 600f
}
