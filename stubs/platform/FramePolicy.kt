// Stand-in for Compose's InfiniteAnimationPolicy: a coroutine context element found by its Key.
package platform

import kotlin.coroutines.CoroutineContext

interface FramePolicy : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<FramePolicy>
}
