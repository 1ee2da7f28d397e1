// Stand-in for the suspend block that runs a captured suspend function (compiled as a Function1 of its continuation).
package h0

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class l1_2(val block: Function1<*, *>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (block as suspend () -> Any?).invoke()
    }
}
