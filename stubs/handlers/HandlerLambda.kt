// Stand-in for a shrunk node lambda; kind 8 passes the node it is handed on to its ResultTarget.
package handlers

import nodes.SourceNode
import targets.ResultTarget

class HandlerLambda(kind: Int, private val target: ResultTarget) {
    fun invoke(node: SourceNode) = target.onResult(node)
}
