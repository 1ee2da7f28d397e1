// Stand-in for a drag event processor: events arrive on channel and scroll through scrollLogic.
package processing

import gestures.GestureEvent
import gestures.ScrollLogic
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import priority.MutationPriority
import units.UnitConverter

class ChannelProcessor(val density: UnitConverter, val scrollLogic: ScrollLogic) {
    val channel = Channel<GestureEvent>(Channel.UNLIMITED)
    var activeJob: Job? = null

    companion object {
        /** Ignores a delta shorter than [minDistance] and scales a longer one to at most [maxDistance]. */
        suspend fun process(processor: ChannelProcessor, logic: ScrollLogic, event: GestureEvent, minDistance: Float, maxDistance: Float) {
            val x = Float.fromBits((event.delta shr 32).toInt())
            val y = Float.fromBits(event.delta.toInt())
            val length = Math.hypot(x.toDouble(), y.toDouble()).toFloat()
            if (length < minDistance) return
            val scale = Math.min(1f, maxDistance / length)
            val packed = geometry.PackedOffset.pack(x * scale, y * scale)
            logic.runScroll(MutationPriority.UserInput) { logic.dispatchDelta(packed, false) }
        }
    }
}
