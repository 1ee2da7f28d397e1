// Stand-in for the flow collector that hands every emitted value to its target.
package runtime

import kotlinx.coroutines.flow.FlowCollector

class TargetCollector(private val target: FlowTarget, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = target.accept(value)
}
