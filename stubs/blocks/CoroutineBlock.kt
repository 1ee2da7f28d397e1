// Stand-in for a shrunk CoroutineScope block; kind 6 detects taps on a pointer target: each press
// goes to the press handler, and the tap callback gets it when the next input ends the press.
package blocks

import app.camera.EndEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import pointer.PointerTarget

class CoroutineBlock(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    fourth: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val target = first as PointerTarget
        while (scope.isActive) {
            val press = target.awaitInput()
            (second as suspend (Any?) -> Unit)(press)
            if (target.awaitInput() is EndEvent) (third as (Any?) -> Any?)(press)
        }
        return Unit
    }
}
