// Stand-in for the receiver of the values a collected flow emits.
package runtime

fun interface FlowTarget {
    fun accept(value: Any?)
}
