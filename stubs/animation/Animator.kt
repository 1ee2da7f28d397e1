// Stand-in for Compose's Animatable<Float>: offset is the current value.
package animation

class Animator(initial: Float) : AnimatedValue(initial, FloatConverter, null, 0) {
    val offset: Float get() = value as Float

    /**
     * Without a spec this jumps straight to the target, unlike Compose's Animatable, which
     * defaults to a spring.
     */
    suspend fun animateTo(target: Float) = animateTo(target, null)

    private object FloatConverter : ValueConverter {
        override fun toVector(value: Any?) = floatArrayOf(value as Float)

        override fun fromVector(vector: FloatArray): Any? = vector[0]
    }

    companion object {
        suspend fun animateTo(animator: Animator, target: Float, spec: AnimationSpec) = animator.animateTo(target, spec)
    }
}
