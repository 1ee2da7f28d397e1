// Stand-in for Transition.animateTo's frame loop: every frame advances the transition until the scope is cancelled.
package u0

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

class TransitionLaunch(val transition: v.Transition, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            withFrameNanos { transition.onFrame(it) }
        }
    }
}
