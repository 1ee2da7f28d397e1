// Stand-in for the receiver of forwarded editing events.
package editing

fun interface EventReceiver {
    fun onEvent(event: Any?)
}
