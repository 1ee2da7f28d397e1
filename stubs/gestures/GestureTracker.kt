// Stand-in for a gesture's completion: awaitDone suspends until done completes.
package gestures

import kotlinx.coroutines.CompletableDeferred

class GestureTracker {
    val done = CompletableDeferred<Unit>()

    suspend fun awaitDone() = done.await()
}
