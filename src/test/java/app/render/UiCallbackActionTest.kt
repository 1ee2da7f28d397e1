/*
 * Exercises UiCallbackAction, whose final constructor argument selects one of four behaviours:
 * mode 0 builds a disposable effect that registers a result callback under a key, mode 1 draws a
 * text cursor into a draw scope, mode 2 copies decorator options onto a text node, and mode 3
 * merges queued drag events into a scroll position. Each test builds the mode's collaborators by
 * hand, calls invoke once with the argument that mode expects, and checks the side effects left on
 * those collaborators. Robolectric supplies the Android classes such as Canvas, Paint and Bundle.
 */
package app.render

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiCallbackActionTest {
    /**
     * Packs two floats into one Long, x's raw IEEE bits in the high 32 bits and y's in the low 32,
     * so pack(100f, 50f) carries a width of 100 and a height of 50; masking y with 0xffffffff
     * keeps a negative y's sign extension out of the high half.
     */
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun launcherDeliversWaitingAndSavedResultsOnceAndUnregistersOnDispose() {
        val registry = g.k_2()
        val holder = d.a_2()
        val got = ArrayList<Any?>()
        registry.f["pick"] = "waiting"
        registry.g.putParcelable("pick", g.b_2(7, null))
        val contract = h.c_2 { code, _ -> "parsed:$code" }
        val effect = UiCallbackAction(holder, registry, "pick", contract, mutableStateOf({ r: Any? -> got.add(r) }), 0)
            .invoke(null) as androidx.compose.runtime.DisposableEffectResult
        assertEquals(listOf("waiting", "parsed:7"), got)
        assertFalse(registry.f.containsKey("pick"))
        assertFalse(registry.g.containsKey("pick"))
        // Registration under the key must keep the exact contract instance, and disposing the
        // returned effect must drop it again.
        assertSame(contract, registry.e["pick"]!!.a)
        effect.dispose()
        assertFalse(registry.e.containsKey("pick"))
    }

    private class Lines : Canvas() {
        val lines = ArrayList<List<Float>>()
        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
            lines.add(listOf(startX, startY, stopX, stopY, paint.strokeWidth))
        }
    }

    /**
     * Draws the cursor for "abc" at offset 2 on a 100 by 50 canvas and returns the recorded lines
     * together with whether the content lambda ran. A null charWidth leaves the text state without
     * a layout; alpha feeds the cursor's blink value.
     */
    private fun cursor(density: Float, charWidth: Float?, alpha: Float = 1f): Pair<Lines, Boolean> {
        val canvas = Lines()
        var content = false
        val state = h0.b1_2("abc").apply { if (charWidth != null) layout = h0.b1_2.Layout(h0.b1_2.TextLayout("abc", charWidth, 20f)) }
        val cursorState = q0.h_2().apply { c.state.floatValue = alpha }
        val scope = m2.m0_2(w1.CanvasDrawScope(w1.DrawCanvas(canvas), pack(100f, 50f)), j3.LayoutDirection.Ltr, density) { content = true }
        UiCallbackAction(cursorState, c3.x_2 { it }, c3.g0_2("abc", (2L shl 32) or 2L, null), state,
            u1.q1_2 { _, _, _ -> }, 1).invoke(scope)
        return canvas to content
    }

    @Test
    fun cursorLineIsClampedInsideAndAlignedToThePixelGrid() {
        assertEquals(listOf(listOf(98.5f, 0f, 98.5f, 20f, 3f)), cursor(1.5f, 49.5f).first.lines)
        assertEquals(listOf(listOf(22f, 0f, 22f, 20f, 2f)), cursor(1f, 10.3f).first.lines)
        assertEquals(listOf(listOf(1.5f, 0f, 1.5f, 0f, 3f)), cursor(1.5f, null).first.lines)
        assertEquals(listOf(listOf(0.5f, 0f, 0.5f, 20f, 1f)), cursor(0.1f, 0f).first.lines)
        // At alpha 0 nothing is drawn, but the wrapped content must still be drawn, so hiding the
        // cursor never hides the text.
        val (hidden, content) = cursor(1.5f, 49.5f, alpha = 0f)
        assertTrue(hidden.lines.isEmpty())
        assertTrue(content)
    }

    @Test
    fun textNodeTakesDecoratorOptionsOnlyWhileAttached() {
        val toolbar = object : n2.b3_2 {}
        val source = q0.b_2().apply { a = q0.b_2.Node(composable.LocalMap(mapOf(n2.y1_2.s to toolbar))).apply { u = "u"; v = "v" } }
        val node = q0.t_2()
        val value = c3.g0_2("x", 0L, null)
        UiCallbackAction(value, source, c3.n_2(), h0.h_2(), { _: Any? -> Unit }, 2).invoke(node)
        assertSame(value, node.h)
        assertEquals(listOf("u", "v", toolbar), listOf(node.e, node.f, node.g))
        source.a = null
        UiCallbackAction(value, source, c3.n_2(), h0.h_2(), { _: Any? -> Unit }, 2).invoke(node)
        assertEquals(listOf(null, null, null), listOf(node.e, node.f, node.g))
    }

    @Test
    fun dragEventIsMergedIntoPositionAndChangeIsFlagged() {
        val events = x6.a_2()
        val latest = Ref.ObjectRef<Any?>().apply { element = z.z0_2(pack(1f, 1f)) }
        val position = Ref.FloatRef().apply { element = -1f }
        val changed = Ref.BooleanRef()
        fun take(scroll: z.e2_2, delta: Float) = UiCallbackAction(events, latest, position, scroll, changed, 3).invoke(delta)
        assertEquals(false, take(z.e2_2(z.Orientation.Horizontal, false), 0f))
        assertEquals(-1f, position.element)
        val event = z.z0_2(pack(3f, 4f))
        events.f.trySend(event)
        assertEquals(true, take(z.e2_2(z.Orientation.Horizontal, false), 4.2f))
        assertSame(event, events.last)
        assertEquals(4f, position.element)
        assertFalse(changed.element)
        events.f.trySend(z.z0_2(pack(2f, 0f)))
        take(z.e2_2(z.Orientation.Horizontal, true), 0f)
        assertEquals(-6f, position.element)
        assertTrue(changed.element)
    }
}
