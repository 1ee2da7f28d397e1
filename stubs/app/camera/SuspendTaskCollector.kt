// Stand-in for Compose's interaction collectors: kind 0 keeps the open interactions in a list and its
// state true while any is open; kind 2 hands each interaction to a SourceObserver.
package app.camera

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import observers.SourceObserver

class SuspendTaskCollector(private val kind: Int, private val first: Any?, private val second: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 2) {
            (first as SourceObserver).onEvent(value)
            return
        }
        val open = first as MutableList<Any?>
        trackInteraction(open, value)
        (second as MutableState<Any?>).value = open.isNotEmpty()
    }
}
