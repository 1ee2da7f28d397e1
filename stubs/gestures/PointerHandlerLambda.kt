// Stand-in for a pointer-input handler lambda: each input on the target is stored in state, and the
// latest callback (read from callbackState on every input) is launched with it in scope.
package gestures

import androidx.compose.runtime.MutableState
import input.InputTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PointerHandlerLambda(
    private val scope: CoroutineScope,
    private val state: MutableState<Any?>,
    private val target: InputTarget,
    private val callbackState: MutableState<Any?>,
) : androidx.compose.ui.input.pointer.PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun handle() {
        while (currentCoroutineContext().isActive) {
            val input = target.awaitInput()
            state.value = input
            scope.launch { (callbackState.value as (Any?) -> Any?)(input) }
        }
    }
}
