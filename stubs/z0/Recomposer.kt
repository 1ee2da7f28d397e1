// Stand-in for Compose's Recomposer: only the shutdown state that the merged code writes.
package z0

import kotlinx.coroutines.flow.MutableStateFlow

class Recomposer {
    @JvmField val stateLock = Any()
    @JvmField var closeCause: Throwable? = null
    val state = MutableStateFlow(RecomposerState.Idle)
}
