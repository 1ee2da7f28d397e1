// Stand-in for an indication node that follows an interaction source: active holds the open interactions.
package observers

import androidx.compose.runtime.mutableStateListOf
import app.camera.SuspendTaskOwner
import app.camera.trackInteraction

class SourceObserver(val source: SuspendTaskOwner) {
    val active = mutableStateListOf<Any?>()

    fun onEvent(event: Any?) = trackInteraction(active, event)
}
