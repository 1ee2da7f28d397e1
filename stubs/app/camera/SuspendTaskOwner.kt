// Stand-in for Compose's MutableInteractionSource, joined to InteractionSource: emit() suspends to feed flow.
package app.camera

import kotlinx.coroutines.flow.Flow

class SuspendTaskOwner : InteractionSource() {
    val flow: Flow<Any> get() = interactions

    suspend fun emit(event: Any) = interactions.emit(event)
}

open class StartEvent

class EndEvent(@JvmField val start: StartEvent)

/** Adds a started interaction to [open] and removes the one an end event closes. */
fun trackInteraction(open: MutableList<Any?>, event: Any?) {
    when (event) {
        is StartEvent -> open.add(event)
        is EndEvent -> open.remove(event.start)
    }
}
