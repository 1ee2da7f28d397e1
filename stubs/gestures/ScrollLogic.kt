// Stand-in for Compose's ScrollingLogic: a new scroll cancels the running one; dispatchDelta adds a
// packed (x, y) delta to the offset.
package gestures

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import priority.MutationPriority

class ScrollLogic {
    var offsetX = 0f
    var offsetY = 0f
    private var running: Job? = null

    suspend fun runScroll(priority: MutationPriority, block: suspend (Any?) -> Unit) = coroutineScope {
        val job = coroutineContext[Job]
        running?.cancelAndJoin()
        running = job
        try {
            block(this@ScrollLogic)
        } finally {
            if (running === job) running = null
        }
    }

    fun dispatchDelta(delta: Long, fling: Boolean): Long {
        offsetX += Float.fromBits((delta shr 32).toInt())
        offsetY += Float.fromBits(delta.toInt())
        return delta
    }
}
