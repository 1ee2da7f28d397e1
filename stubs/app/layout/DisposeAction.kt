// Stand-in for the onDispose blocks of SwitchLambda's effects: each kind undoes what its setup kind did.
package app.layout

import androidx.compose.runtime.DisposableEffectResult
import android.view.View
import app.camera.HoverInteraction
import app.camera.InteractionSource
import app.camera.PressInteraction
import app.render.CallbackEntry
import c.DispatcherCallback
import e.CallbackOwner
import v.AnimationEntry
import v.AnimationRegistration
import v.DeferredAnimation
import v.Transition
import v.TransitionAnimationState
import y3.ViewInsets
import y3.ViewInsetsAnimation

class DisposeAction(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> {
                val holder = first as InsetsHolder
                val view = second as View
                holder.accessCount--
                if (holder.accessCount == 0) {
                    ViewInsets.setOnApplyWindowInsetsListener(view, null)
                    view.removeOnAttachStateChangeListener(holder.insetsListener)
                    ViewInsetsAnimation.setWindowInsetsAnimationCallback(view, null)
                }
            }
            1 -> {
                val owner = first as CallbackOwner
                val entry = second as CallbackEntry
                val registry = owner.registry
                if (registry != null) {
                    registry.callbacks.remove(entry.callback)
                } else {
                    val mine = entry.dispatcher.callbacks.filter { it is DispatcherCallback && it.dispatcher === entry.dispatcher }
                    for (cb in mine) {
                        owner.registryOwner!!.registry().callbacks.remove(cb)
                        (cb as DispatcherCallback).cleanup.run()
                    }
                }
            }
            2 -> {
                val state = first as androidx.compose.runtime.MutableState<Any?>
                val source = second as InteractionSource
                when (val current = state.value) {
                    is HoverInteraction -> source.tryEmit(HoverInteraction(current))
                    is PressInteraction -> source.tryEmit(PressInteraction(2, current))
                }
                state.value = null
            }
            5 -> {
                val registration = first as AnimationRegistration
                registration.registry.unregister(second as AnimationEntry)
                registration.isRegistered.value = false
            }
            6 -> (first as Transition).transitions.remove(second as Transition)
            7 -> (second as DeferredAnimation).state?.let { (first as Transition).animations.remove(it) }
            else -> (first as Transition).animations.remove(second as TransitionAnimationState)
        }
    }
}
