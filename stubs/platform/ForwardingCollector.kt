// Stand-in for a flow collector that hands each value on: kind 0 to a StateConsumer, kind 1 to an
// EventReceiver.
package platform

import editing.EventReceiver
import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector(private val kind: Int, private val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) (target as StateConsumer).consume(value) else (target as EventReceiver).onEvent(value)
    }
}
