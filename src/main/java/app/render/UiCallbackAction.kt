/*
 * Dispatches four closure bodies by kind, each taking five captured values and one argument
 * through unchecked casts. Kind 0 registers a result contract under a key and delivers any result
 * already waiting for it, kind 1 draws a vertical cursor line, kind 2 copies captured text state
 * into a node, and the remaining kind pulls one event from a channel and updates shared
 * references. A kind paired with the wrong captured types fails only with a ClassCastException
 * when invoke runs.
 */
package app.render

import android.graphics.Paint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

/** Lambda bodies with five captured values and one argument, chosen by [kind]. */
@Suppress("UNCHECKED_CAST")
class UiCallbackAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kinds above 2 all take the event branch, which also requires the argument to be a Float.
     */
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val launcherHolder = first as d.a_2
                val launcherRegistry = second as g.k_2
                val key = third as String
                val contract = fourth as h.c_2
                val callbackState = fifth as androidx.compose.runtime.MutableState<Any?>
                // The functor wraps callbackState, so both results delivered below go through it.
                val functor = androidx.camera.lifecycle.a_2(3, callbackState)
                val savedBundle = launcherRegistry.g
                launcherRegistry.c(key)
                // The contract is stored under key before any waiting result is delivered, so the
                // entry already exists when functor.e runs.
                launcherRegistry.e.put(key, g.f_2(contract, functor))
                val pendingResults = launcherRegistry.f
                // A waiting result is removed as it is handed over, so it reaches the callback
                // once.
                if (pendingResults.containsKey(key)) {
                    val parcelable = pendingResults.get(key)
                    pendingResults.remove(key)
                    functor.e(parcelable)
                }
                // A result restored from savedBundle is converted by contract.a from its g and e
                // fields and removed from the bundle before the launcher is stored in
                // launcherHolder.
                val restoredResult = t0.b_2.l(key, savedBundle) as g.b_2?
                if (restoredResult != null) {
                    savedBundle.remove(key)
                    functor.e(contract.a(restoredResult.g, restoredResult.e))
                }
                launcherHolder.a = g.j_2(launcherRegistry, key, contract)
                return d.c_2(0, launcherHolder)
            }

            1 -> {
                val cursorState = first as q0.h_2
                val offsetMapping = second as c3.x_2
                val textValue = third as c3.g0_2
                val layoutState = fourth as h0.b1_2
                val brush = fifth as u1.q1_2
                val contentScope = receiver as m2.m0_2
                contentScope.a()
                val drawScope = contentScope.e
                val alpha = cursorState.c.j()
                // A zero alpha skips all drawing for this frame.
                if (alpha != 0.0F) {
                    val transformedOffset = offsetMapping.n((textValue.b shr 32).toInt())
                    val layoutResult = layoutState.d()
                    // Without a layout result the cursor uses a zero rectangle.
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.c(transformedOffset)
                    } else {
                        t1.g_2(0.0F, 0.0F, 0.0F, 0.0F)
                    }
                    // The width is the floor of v(h0.m1_2.a), raised to at least 1.
                    var strokeWidth = Math.floor(contentScope.v(h0.m1_2.a).toDouble()).toFloat()
                    if (strokeWidth < 1.0F) {
                        strokeWidth = 1.0F
                    }
                    var halfWidth = strokeWidth / 2
                    val size = drawScope.c()
                    // x is kept within half a stroke of both edges: with stroke 3, width 100 and
                    // rect.a 99, left is 100.5, clamped to 98.5, which is above 1.5 and becomes
                    // the x.
                    val left = cursorRect.a + halfWidth
                    var clampedX = Float.fromBits((size shr 32).toInt()) - halfWidth
                    if (!(left > clampedX)) {
                        clampedX = left
                    }
                    if (!(clampedX < halfWidth)) {
                        halfWidth = clampedX
                    }
                    // Odd stroke widths are centred on a half pixel to stay sharp
                    val lineX = if (strokeWidth.toInt() % 2 == 1) {
                        // For that 98.5 the floor is 98 plus 0.5, giving 98.5; even widths round
                        // to the nearest whole pixel.
                        Math.floor(halfWidth.toDouble()).toFloat() + 0.5F
                    } else {
                        Math.rint(halfWidth.toDouble()).toFloat()
                    }
                    // start and end share lineX and take the rect's b and d as their lower halves,
                    // so the line is vertical.
                    val start = (lineX.toRawBits().toLong() shl 32) or
                        (cursorRect.b.toRawBits().toLong() and 0xffffffffL)
                    val end = (lineX.toRawBits().toLong() shl 32) or
                        (cursorRect.d.toRawBits().toLong() and 0xffffffffL)
                    val canvas = drawScope.e.c
                    val paint = drawScope.g()
                    val framePaint = paint.b as Paint
                    brush.a(alpha, drawScope.c(), paint)
                    // Each paint property is written only when it differs from the value wanted
                    // here.
                    if (paint.d != null) paint.k(null)
                    if (paint.a != 3) paint.i(3)
                    if (framePaint.strokeWidth != strokeWidth) paint.p(strokeWidth)
                    if (framePaint.strokeMiter != 4.0F) framePaint.strokeMiter = 4.0F
                    if (paint.e() != 0) paint.n(0)
                    if (paint.f() != 0) paint.o(0)
                    if (paint.b() != 1) paint.l(1)
                    canvas.p(start, end, paint)
                }
                return Unit
            }

            2 -> {
                val textValue = first as c3.g0_2
                val source = second as q0.b_2
                val textLayout = third as c3.n_2
                val layoutHolder = fourth as h0.h_2
                val callback = fifth as Function1<Any?, Any?>
                val node = receiver as q0.t_2
                val element = source.a
                node.h = textValue
                node.i = textLayout
                node.c = layoutHolder
                node.d = callback
                node.e = element?.u
                node.f = element?.v
                // Fields e, f and g become null when source.a is null, so values from an earlier
                // element do not remain.
                node.g = if (element != null) {
                    m2.k_2.h(element, n2.y1_2.s) as n2.b3_2
                } else {
                    null
                }
                return Unit
            }

            else -> {
                val events = first as x6.a_2
                val latest = second as Ref.ObjectRef<Any?>
                val position = third as Ref.FloatRef
                val scrollable = fourth as z.e2_2
                val changed = fifth as Ref.BooleanRef
                val delta = receiver as Float
                // A null from x6.a_2.g leaves all references untouched and returns false.
                val event = x6.a_2.g(events.f as Channel<*>)
                if (event != null) {
                    events.h(event)
                    // The event is merged into the previous latest value, and position is
                    // recomputed from the merged a through scrollable.e and then i.
                    val merged = (latest.element as z.z0_2).a(event)
                    latest.element = merged
                    position.element = scrollable.i(scrollable.e(merged.a))
                    // changed records whether z.y0_2.a rejects the difference between the new
                    // position and delta.
                    changed.element = !z.y0_2.a(position.element - delta)
                }
                return event != null
            }
        }
    }
}
