// Stand-in for the sequence block of View.allViews: the view itself, then its descendants depth
// first.
package viewtree

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The completion and kind arguments are ignored here, unlike a compiled suspend lambda, which
 * keeps its completion; each invoke starts the walk afresh.
 */
class DescendantsBlock(private val view: View, completion: Continuation<*>?, kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend SequenceScope<View>.() -> Unit = { walk(view) }
        return block.startCoroutineUninterceptedOrReturn(scope as SequenceScope<View>, continuation as Continuation<Unit>)
    }

    private suspend fun SequenceScope<View>.walk(v: View) {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
}
