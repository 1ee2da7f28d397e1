// Stand-in for Compose's MonotonicFrameClock lookup: the context's clock, else a 60 Hz delay clock.
package runtime

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

object FrameClocks {
    class FrameClock(private val served: MonotonicFrameClock?) {
        suspend fun awaitFrame(onFrame: (Long) -> Any?): Any? {
            if (served != null) return served.withFrameNanos { onFrame.invoke(it) }
            delay(16)
            return onFrame.invoke(System.nanoTime())
        }
    }

    @JvmStatic
    fun clockOf(context: CoroutineContext): FrameClock = FrameClock(context[MonotonicFrameClock])
}
