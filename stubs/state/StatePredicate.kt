// Stand-in for the predicates given to Flow.first; kind 2 waits for a recomposer that has shut down.
package state

class StatePredicate(val kind: Int, val captured: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value == z0.RecomposerState.ShutDown
}
