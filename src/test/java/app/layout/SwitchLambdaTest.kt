/*
 * Invokes SwitchLambda with different kind numbers and captured pairs, and checks the effect each
 * kind has. These effects include placing with an offset, wiring insets and callbacks, drawing
 * over content, dismissing, registering animations, combining bounds, scaling sizes, emitting
 * interactions, scrolling, recording reads and shutting down a recomposer.
 */
package app.layout

import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import app.camera.InteractionSource
import app.camera.PressInteraction
import app.render.CallbackEntry
import c.CallbackDispatcher
import c.DispatcherCallback
import e.CallbackOwner
import h0.HighlightState
import j3.LayoutDirection
import k0.Dismissible
import k2.IntrinsicMeasureScope
import k2.Placeable
import k2.PlacementScope
import m2.ContentDrawScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import r1.CacheDrawScope
import s.MutableObjectSet
import t1.Size
import u1.Brush
import u1.Outline
import u1.Path
import u1.Shape
import u1.SolidColor
import v.AnimationEntry
import v.AnimationRegistration
import v.AnimationRegistry
import v.DeferredAnimation
import v.Transition
import v.TransitionAnimationState
import v0.OutlineColor
import w0.BoundsState
import z.DeltaAccumulator
import z.Orientation
import z.ScrollDelta
import z.ScrollLogic
import z.ScrollScope
import z0.Recomposer
import z0.RecomposerState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    /**
     * Unpacks the high 32 bits as x. y takes the low 32 bits through toInt.
     */
    private fun x(p: Long) = Float.fromBits((p shr 32).toInt())
    private fun y(p: Long) = Float.fromBits(p.toInt())

    /**
     * A fake draw scope that records content draws, brushes and paths in call order, so tests can
     * assert what was painted over the content.
     */
    private class Canvas : ContentDrawScope {
        val ops = mutableListOf<Any>()
        override fun drawContent() { ops += "content" }
        override fun getSize() = 0L
        override fun getDensity() = 1f
        override fun drawRect(brush: Brush, topLeft: Long, size: Long, alpha: Float, style: Any?) { ops += brush }
        override fun drawPath(path: Path, brush: Brush, alpha: Float, style: Any?) { ops += path; ops += brush }
    }

    @Test
    fun offsetPlacementMirrorsOnlyWhenRtlAware() {
        val rtl = object : IntrinsicMeasureScope {
            override fun getDensity() = 2f
            override fun getLayoutDirection() = LayoutDirection.Rtl
        }
        val node = OffsetModifierNode().apply { x = 5f; y = 3f }
        val placeable = Placeable(10, 10)
        SwitchLambda(0, node, placeable).invoke(PlacementScope(rtl, 100))
        // Density 2 doubles the offset (5, 3) to (10, 6) without mirroring.
        assertEquals(10 to 6, placeable.x to placeable.y)
        node.rtlAware = true
        SwitchLambda(0, node, placeable).invoke(PlacementScope(rtl, 100))
        // With rtlAware set, x mirrors within the 100-wide scope: 100 - 10 - 10 = 80.
        assertEquals(80 to 6, placeable.x to placeable.y)
    }

    @Test
    fun insetsListenersAttachOnlyForTheFirstUser() {
        val context = RuntimeEnvironment.getApplication()
        val insets = WindowInsets.Builder().build()
        val fresh = InsetsHolder()
        val view = FrameLayout(context)
        SwitchLambda(1, fresh, view).invoke(null)
        view.dispatchApplyWindowInsets(insets)
        // A holder with no earlier users attaches a listener, so dispatched insets reach it.
        assertSame(insets, fresh.insets)
        val shared = InsetsHolder().apply { accessCount = 1 }
        val other = View(context)
        SwitchLambda(1, shared, other).invoke(null)
        other.dispatchApplyWindowInsets(insets)
        // With accessCount already 1, no listener is attached, yet the count still rises to 2.
        assertNull(shared.insets)
        assertEquals(2, shared.accessCount)
    }

    @Test
    fun callbacksGoToTheRegistryOrThroughTheDispatcher() {
        val registry = v6.CallbackRegistry()
        val direct = CallbackOwner().apply { this.registry = registry }
        SwitchLambda(5, direct, CallbackEntry("cb", CallbackDispatcher())).invoke(null)
        // An owner with its own registry gets the entry's callback added to it directly.
        assertEquals(listOf<Any>("cb"), registry.callbacks)
        val ownerRegistry = v6.CallbackRegistry()
        val viaOwner = CallbackOwner().apply { registryOwner = c.CallbackRegistryOwner { ownerRegistry } }
        val dispatcher = CallbackDispatcher()
        SwitchLambda(5, viaOwner, CallbackEntry("cb", dispatcher)).invoke(null)
        val added = dispatcher.callbacks.single() as DispatcherCallback
        assertSame(dispatcher, added.dispatcher)
        // Without a direct registry, the callback goes through the owner's registry as a
        // DispatcherCallback wrapping the entry's dispatcher, and it is also added to that
        // dispatcher.
        assertEquals(listOf<Any>(added), ownerRegistry.callbacks)
    }

    @Test
    fun drawingKindsPaintOverTheContent() {
        val brush = SolidColor(1L)
        val highlight = HighlightState()
        val plain = Canvas().also { SwitchLambda(6, highlight, brush).invoke(it) }
        // Content is always drawn, but the brush rect only appears while the highlight is focused.
        assertEquals(listOf<Any>("content"), plain.ops)
        highlight.isFocused.value = true
        val focused = Canvas().also { SwitchLambda(6, highlight, brush).invoke(it) }
        assertEquals(listOf<Any>("content", brush), focused.ops)
        val path = Path()
        val painted = Canvas().also { SwitchLambda(21, path, brush).invoke(it) }
        // Kind 21 draws the content, then the path with the brush.
        assertEquals(listOf<Any>("content", path, brush), painted.ops)
        var color = 0xFFL
        var asked = 0L
        val shape = Shape { size, _, _ -> asked = size; Outline(path) }
        val cache = CacheDrawScope(pack(4f, 2f), LayoutDirection.Ltr, 1f)
        SwitchLambda(18, shape, OutlineColor { color }).invoke(cache)
        color = 0xAAL
        val outlined = Canvas().also { cache.block.invoke(it) }
        // The shape is asked for its outline at the cache's size, pack(4f, 2f).
        assertEquals(pack(4f, 2f), asked)
        // The color is read when the cached block draws, not when kind 18 runs, so the later 0xAA
        // appears instead of 0xFF.
        assertEquals(listOf("content", path, 0xAAL), outlined.ops.map { if (it is SolidColor) it.value else it })
    }

    @Test
    fun dismissClosesUnlessConfirmationRefuses() {
        var dismissed = 0
        var closed = 0
        val target = Dismissible { closed++ }
        val onDismiss = { dismissed++ }
        SwitchLambda(10, onDismiss, null).invoke(target)
        SwitchLambda(10, onDismiss, { false }).invoke(target)
        // onDismiss runs every time. Closing happens with no confirmation, but is refused when the
        // confirmation returns false.
        assertEquals(2 to 1, dismissed to closed)
        SwitchLambda(10, onDismiss, { true }).invoke(target)
        // A confirmation returning true lets the close through, bringing the counts to 3 and 2.
        assertEquals(3 to 2, dismissed to closed)
    }

    @Test
    fun animationKindsRegisterAndCollect() {
        val registration = AnimationRegistration(AnimationRegistry())
        val entry = AnimationEntry()
        SwitchLambda(11, registration, entry).invoke(null)
        assertEquals(listOf(entry), registration.registry.entries)
        // Registering must both add the entry and set isRegistered.
        assertTrue(registration.isRegistered.value)
        val transition = Transition()
        val child = Transition()
        val state = TransitionAnimationState(0f)
        SwitchLambda(13, transition, child).invoke(null)
        SwitchLambda(14, transition, DeferredAnimation(state)).invoke(null)
        SwitchLambda(15, transition, state).invoke(null)
        assertEquals(listOf(child), transition.transitions)
        // Kind 13 adds the child transition, and after kinds 14 and 15 the state appears once in
        // the animations.
        assertEquals(listOf(state), transition.animations)
    }

    @Test
    fun boundsCombineCapturedSourceWithArgument() {
        val state = BoundsState()
        SwitchLambda(16, state, RectBounds(Rect(0, 10, 50, 0), "a")).invoke(RectBounds(Rect(5, 0, 20, 30), "b"))
        val combined = state.bounds.value as BoundsSource
        val density = j3.Density { 1f }
        // Here each edge comes out as the larger of the two rects' values: max(0, 5) = 5, max(10,
        // 0) = 10, max(50, 20) = 50, max(0, 30) = 30.
        assertEquals(listOf(5, 10, 50, 30), listOf(combined.getLeft(density, LayoutDirection.Ltr), combined.getTop(density),
            combined.getRight(density, LayoutDirection.Ltr), combined.getBottom(density)))
    }

    @Test
    fun scaledSizeIsWrittenOnlyWhenItChanges() {
        var writes = 0
        val target = object : MutableState<Any?> {
            var current: Any? = Size(pack(0f, 0f))
            override var value: Any?
                get() = current
                set(value) { writes++; current = value }
            override fun component1() = value
            override fun component2(): (Any?) -> Unit = { value = it }
        }
        val lambda = SwitchLambda(17, TransitionAnimationState(2f), target)
        lambda.invoke(Size(pack(3f, -4f)))
        // The captured factor 2 scales (3, -4) to (6, -8).
        assertEquals(Size(pack(6f, -8f)), target.current)
        lambda.invoke(Size(pack(3f, -4f)))
        // The second call computes the same size, so there is no second write.
        assertEquals(1, writes)
    }

    @Test
    fun interactionsAreEmittedAndCallbacksRemoved() {
        val source = InteractionSource()
        val press = PressInteraction(0, null)
        val emitted = runBlocking {
            // Starts collecting before emitting so that the first interaction is caught.
            val first = async(start = CoroutineStart.UNDISPATCHED) { source.interactions.first() }
            SwitchLambda(23, source, press).invoke(null)
            first.await()
        }
        assertSame(press, emitted)
        val holder = r1.CallbackHolder()
        val callback = z.ScrollCallback()
        holder.callbacks.add(callback)
        SwitchLambda(24, holder, callback).invoke(null)
        // Kind 24 removes the captured callback from the holder.
        assertTrue(holder.callbacks.isEmpty())
    }

    @Test
    fun scrollKeepsTheLogicAxisAndFlipsWhenReversed() {
        val scrolled = mutableListOf<Long>()
        val scope = object : ScrollScope { override fun scrollBy(source: Int, offset: Long) = offset.also { scrolled += it } }
        SwitchLambda(25, scope, ScrollLogic(Orientation.Horizontal)).invoke(ScrollDelta(pack(3f, 4f), true))
        SwitchLambda(25, scope, ScrollLogic(Orientation.Vertical)).invoke(ScrollDelta(pack(3f, 4f), false))
        // Only the logic's axis is kept. Reversal negates the kept axis and also the zeroed one,
        // giving -0f, while unreversed vertical keeps (0, 4).
        assertEquals(listOf(-3f to -0f, 0f to 4f), scrolled.map { x(it) to y(it) })
        val accumulator = DeltaAccumulator().apply { pending = 7f }
        var got: Any? = null
        SwitchLambda(26, accumulator, { v: Any? -> got = v }).invoke(null)
        // Kind 26 passes the pending 7 to the callback and resets pending to 0.
        assertEquals(7f to 0f, got to accumulator.pending)
    }

    @Test
    fun readsAreRecordedAndAddedToTheSet() {
        val recorded = mutableListOf<Any?>()
        val set = MutableObjectSet<Any?>()
        SwitchLambda(27, z0.ReadRecorder { recorded += it }, set).invoke("a")
        SwitchLambda(27, z0.ReadRecorder { recorded += it }, null).invoke("b")
        assertEquals(listOf("a", "b"), recorded)
        // Each read is recorded, and it is added to the set only when a set was captured.
        assertTrue("a" in set.b)
        assertFalse("b" in set.b)
    }

    @Test
    fun shutdownKeepsCauseAndSuppressesOnlyRealFailures() {
        val recomposer = Recomposer()
        val cause = IllegalStateException("cause")
        SwitchLambda(28, recomposer, cause).invoke(CancellationException())
        // A CancellationException is not attached to the cause as a suppressed exception.
        assertEquals(0, cause.suppressed.size)
        val failure = RuntimeException("later")
        SwitchLambda(29, recomposer, cause).invoke(failure)
        assertSame(cause, recomposer.closeCause)
        assertSame(failure, cause.suppressed.single())
        // A real failure is suppressed onto the kept cause, the cause becomes closeCause, and the
        // state moves to ShutDown.
        assertEquals(RecomposerState.ShutDown, recomposer.state.value)
        SwitchLambda(28, recomposer, null).invoke(failure)
        // Kind 28 with no captured cause leaves closeCause null, even after the earlier kind 29
        // call set it.
        assertNull(recomposer.closeCause)
    }
}
