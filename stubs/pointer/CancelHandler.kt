// Stand-in for a shrunk cancellation handler; kind 5 ends a text input session by clearing the
// node's published session.
package pointer

import platform.InputNode

class CancelHandler(kind: Int, scope: Any?, private val node: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (node as InputNode).holder.currentSession.set(null)
    }
}
