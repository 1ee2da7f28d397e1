// Stand-in for Compose's Animatable: animateTo moves the value to a target in 16 ms frames over the
// spec's duration, interpolating through the converter's vectors; set snaps it.
package animation

import kotlinx.coroutines.delay

open class AnimatedValue(initial: Any?, private val converter: ValueConverter, threshold: Any?, mask: Int) {
    @JvmField val state = AnimationStateRef(initial)
    val value: Any? get() = state.value

    fun set(target: Any?) {
        state.value = target
    }

    suspend fun animateTo(target: Any?, spec: AnimationSpec?) {
        val from = converter.toVector(value)
        val to = converter.toVector(target)
        val frames = (spec?.durationMillis ?: 0) / 16
        for (frame in 1 until frames) {
            delay(16L)
            val t = frame.toFloat() / frames
            set(converter.fromVector(FloatArray(from.size) { from[it] + (to[it] - from[it]) * t }))
        }
        set(target)
    }
}
