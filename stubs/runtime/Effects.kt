// Stand-in for Compose's effect APIs: DisposableEffect, LaunchedEffect, SideEffect and
// rememberCoroutineScope, keyed on remembered slots and run after the composition pass.
package runtime

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Each effect here takes a single key and createScope takes no context, while Compose's
 * DisposableEffect and LaunchedEffect also accept two, three or vararg keys and
 * rememberCoroutineScope accepts an optional context.
 */
object Effects {
    private class DisposableHolder(private val effect: (Any?) -> Any?) : RememberObserver {
        private var result: DisposableEffectResult? = null
        override fun onRemembered() {
            result = effect.invoke(DisposableEffectScope()) as DisposableEffectResult
        }
        override fun onForgotten() {
            result?.dispose()
            result = null
        }
        override fun onAbandoned() {}
    }

    private class LaunchedHolder(private val context: kotlin.coroutines.CoroutineContext, private val block: (Any?, Any?) -> Any?) : RememberObserver {
        private var job: Job? = null
        @Suppress("UNCHECKED_CAST")
        override fun onRemembered() {
            job = CoroutineScope(context).launch { (block as suspend CoroutineScope.() -> Any?).invoke(this) }
        }
        override fun onForgotten() {
            job?.cancel()
            job = null
        }
        override fun onAbandoned() {}
    }

    @JvmStatic
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: ComposeComposer) {
        val changed = composer.changed(key)
        val holder = composer.rememberedValue()
        if (changed || holder === EmptyMarker.INSTANCE) composer.updateRememberedValue(DisposableHolder(effect))
    }

    @JvmStatic
    fun launchedEffect(block: (Any?, Any?) -> Any?, key: Any?, composer: ComposeComposer) {
        val changed = composer.changed(key)
        val holder = composer.rememberedValue()
        if (changed || holder === EmptyMarker.INSTANCE) {
            composer.updateRememberedValue(LaunchedHolder((composer as ComposerImpl).coroutineContext, block))
        }
    }

    @JvmStatic
    fun sideEffect(effect: () -> Any?, composer: ComposeComposer) {
        (composer as ComposerImpl).recordSideEffect { effect.invoke() }
    }

    /** rememberCoroutineScope: a scope of the composition, cancelled when it leaves. */
    @JvmStatic
    fun createScope(composer: ComposeComposer): CoroutineScope {
        val context = (composer as ComposerImpl).coroutineContext
        return object : CoroutineScope, RememberObserver {
            override val coroutineContext = context + Job(context[Job])
            override fun onRemembered() {}
            override fun onForgotten() = cancel()
            override fun onAbandoned() = cancel()
        }
    }
}
