// Stand-in for withFrameMillis' frame callback: kind 1 hands the frame time, in milliseconds, to the action.
package frames

class FrameCallbackWrapper(kind: Int, private val action: (Long) -> Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long) = action(frameTimeNanos / 1_000_000L)
}
