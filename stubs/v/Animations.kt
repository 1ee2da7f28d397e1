// Stand-ins for Compose's animation bookkeeping: transitions with child transitions and animations, and registrations.
package v

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class Transition {
    val transitions = mutableListOf<Transition>()
    val animations = mutableListOf<TransitionAnimationState>()
    var playTimeNanos by mutableLongStateOf(0L)

    fun onFrame(frameTimeNanos: Long) {
        // Takes the absolute frame time as play time and leaves animations untouched, where
        // Compose's Transition counts from its first frame and advances each animation.
        playTimeNanos = frameTimeNanos
        transitions.forEach { it.onFrame(frameTimeNanos) }
    }
}

class TransitionAnimationState(initial: Any?) : androidx.compose.runtime.State<Any?> {
    var current by mutableStateOf(initial)
    override val value: Any? get() = current
}

class DeferredAnimation(var state: TransitionAnimationState?)

class AnimationEntry

class AnimationRegistry {
    val entries = mutableListOf<AnimationEntry>()
    fun register(entry: AnimationEntry) { entries.add(entry) }
    fun unregister(entry: AnimationEntry) { entries.remove(entry) }
}

class AnimationRegistration(val registry: AnimationRegistry) {
    val isRegistered = mutableStateOf(false)
}

class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {}
}
