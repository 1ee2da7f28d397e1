// Stand-in for Compose's establishTextInputSession: runs the block in a session scope of the owner
// until it and its children finish.
package platform

import blocks.CoroutineBlock
import editing.SessionOwner
import kotlinx.coroutines.coroutineScope

object SessionRunner {
    @JvmStatic
    suspend fun runSession(owner: SessionOwner, block: CoroutineBlock): Any? = coroutineScope { block(PlatformScope(owner, this)) }
}
