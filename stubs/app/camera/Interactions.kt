// Stand-ins for Compose's interactions: a source that emits them, hover (enter, exit of an enter) and press (0 press, 1 release, 2 cancel).
package app.camera

import kotlinx.coroutines.flow.MutableSharedFlow

open class InteractionSource {
    val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    fun tryEmit(interaction: Any): Boolean = interactions.tryEmit(interaction)
}

class HoverInteraction(val enter: HoverInteraction?)

class PressInteraction(val kind: Int, val press: PressInteraction?)
