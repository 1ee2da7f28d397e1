// Stand-in for the magnifier's LaunchedEffect block (kind 3): follows the target state, animating a
// move to another line and snapping along the same line. Invoked as a suspend lambda (scope, continuation).
package coroutineeffects

import androidx.compose.runtime.State
import animation.AnimatedValue
import animation.AnimationSpec
import geometry.PackedValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AnimationEffectLambda(
    private val target: State<Any?>,
    private val animatable: AnimatedValue,
    continuation: Continuation<*>?,
    kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        ::follow.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun follow() = coroutineScope {
        androidx.compose.runtime.snapshotFlow { target.value as PackedValue }.collect { next ->
            if (isSpecified(animatable.value as PackedValue) && isSpecified(next) && y(animatable.value as PackedValue) != y(next)) {
                launch { animatable.animateTo(next, AnimationSpec(150)) }
            } else {
                animatable.set(next)
            }
        }
    }

    private fun isSpecified(offset: PackedValue) = offset.packed != 0x7fc000007fc00000L

    private fun y(offset: PackedValue) = Float.fromBits(offset.packed.toInt())
}
