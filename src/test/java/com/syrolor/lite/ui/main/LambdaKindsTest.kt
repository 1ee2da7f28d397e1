/*
 * Unit tests for the MainScreenTask and MainScreenContentLambda dispatchers. Each of these picks
 * its behaviour from an integer kind, or in one constructor from a CoroutineScope, and keeps the
 * remaining constructor arguments as captured values. A test builds one instance, calls invoke
 * with the parameters that kind expects, and checks the returned value or the side effect on the
 * captured objects. Kinds that take a composer run inside runtime.Composition.setContent on a
 * fresh activity and are recomposed, to show which objects are kept from one pass to the next.
 * Animated and coroutine kinds advance the main looper so their delayed work runs.
 */
package com.syrolor.lite.ui.main

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.SpannableString
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.mutableStateOf
import font.FontResolver
import font.FontStyleSpec
import geometry.PackedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import modifiers.ModifierChain
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import paragraph.ParagraphIntrinsicsState
import paragraph.TypefaceSpanContext
import runtime.ComposeComposer
import spans.StyleSpanWrapper
import textstyle.SpanStyleSpec
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LambdaKindsTest {
    /**
     * Packs two floats by their raw bits, x in the high 32 bits and y in the low 32; masking y
     * keeps its sign bit from spreading over x. For example, pack(1f, 2f) is 0x3F800000_40000000.
     */
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    /**
     * The value the magnifier kind returns when it has no position to show.
     */
    private val unspecified = 9205357640488583168L

    /**
     * Runs kind 11 over a two-line text. handle picks which end of the selection is followed,
     * anchorX becomes the drag position at y 3 (no drag when null), and limit is wrapped as the
     * last captured state; the helper returns the packed position.
     */
    private fun magnifier(anchorX: Float?, handle: h0.o0_2?, selection: Long, limit: Long): Long {
        val text = "hello\nworld"
        val state = h0.b1_2(text).apply { layout = h0.b1_2.Layout(h0.b1_2.TextLayout(text, 10f, 20f)) }
        val find = s0.d1_2({ it }, state, mutableStateOf<Any?>(handle), c3.g0_2(text, selection, null))
        find.dragPosition = anchorX?.let { t1.e_2(pack(it, 3f)) }
        return (MainScreenTask(11, find, mutableStateOf<Any?>(j3.s_2(limit))).invoke() as t1.e_2).a
    }

    @Test
    fun magnifierPositionIsClampedToTheLineAndHiddenWhenDraggedTooFar() {
        val cursor = h0.o0_2.Cursor
        // Selection start and end are both at offset 7, which lies in the second line because
        // "hello\n" takes offsets 0 to 5.
        val at7 = (7L shl 32) or 7L
        // x 35 is kept and 60 is clamped to 50. With limit's high word at 40, x 80 is hidden, but
        // with a limit of 0 it is only clamped. y is 30 on the second line and 10 on the first.
        assertEquals(pack(35f, 30f), magnifier(35f, cursor, at7, 40L shl 32))
        assertEquals(pack(50f, 30f), magnifier(60f, cursor, at7, 40L shl 32))
        assertEquals(unspecified, magnifier(80f, cursor, at7, 40L shl 32))
        assertEquals(pack(50f, 30f), magnifier(80f, cursor, at7, 0L))
        assertEquals(pack(50f, 10f), magnifier(80f, h0.o0_2.SelectionEnd, (7L shl 32) or 2L, 0L))
        // No drag position, or no handle, gives no magnifier.
        assertEquals(unspecified, magnifier(null, cursor, at7, 0L))
        assertEquals(unspecified, magnifier(35f, null, at7, 0L))
    }

    @Test
    fun setWalkVisitsEveryElementAcrossMetadataWords() {
        val set = s.MutableObjectSet<Any?>()
        val seen = ArrayList<Any?>()
        // An empty set calls the visitor zero times.
        MainScreenTask(16, set, z0.v_2 { seen.add(it) }).invoke()
        assertTrue(seen.isEmpty())
        (1..12).forEach { set.add("e$it") }
        MainScreenTask(16, set, z0.v_2 { seen.add(it) }).invoke()
        // Equal sets and a count of 12 mean every element was visited exactly once.
        assertEquals((1..12).map { "e$it" }.toSet(), seen.toSet())
        assertEquals(12, seen.size)
    }

    @Test
    fun textStateIsWrittenOnlyWhenSelectionOrCompositionChanges() {
        val old = c3.g0_2("ab", 1L, null)
        val state = mutableStateOf<Any?>(old)
        // An equal value with the same text and selection leaves the old instance in the state,
        // while a moved selection replaces it.
        MainScreenTask(4, c3.g0_2("ab", 1L, null), state).invoke()
        assertSame(old, state.value)
        val moved = c3.g0_2("ab", 2L, null)
        MainScreenTask(4, moved, state).invoke()
        assertSame(moved, state.value)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun typefaceSpanFillsMissingAttributesBeforeResolving() {
        val text = SpannableString("hola mundo")
        val context = TypefaceSpanContext(ParagraphIntrinsicsState(FontResolver()))
        // The style gives only a font style, yet the span over 2 to 6 comes out at weight 400 and
        // italic, so the absent weight was filled in before the typeface was resolved.
        MainScreenContentLambda(1, text, context).invoke(SpanStyleSpec(null, null, FontStyleSpec(1), null), 2, 6)
        val span = text.getSpans(0, text.length, StyleSpanWrapper::class.java).single()
        assertEquals(2, text.getSpanStart(span))
        assertEquals(6, text.getSpanEnd(span))
        assertEquals(400, span.typeface.weight)
        assertTrue(span.typeface.isItalic)
    }

    @Test
    fun saveableHolderReRegistersOnlyWhenRegistryOrKeyChanges() {
        val holder = k1.a_2()
        val registry = k1.c_2()
        val saver = k1.f_2 { "saved:$it" }
        MainScreenAction2(holder, saver, registry, "k", "v1", arrayOf<Any?>(), 1).invoke()
        // The first pass only records the value; holder.k is set only after holder.d() runs.
        assertNull(holder.k)
        holder.d()
        val entry = holder.k
        MainScreenAction2(holder, saver, registry, "k", "v2", arrayOf<Any?>(), 1).invoke()
        // With the same registry and key, the registration entry is kept and only the stored value
        // changes.
        assertSame(entry, holder.k)
        assertEquals("v2", holder.i)
        MainScreenAction2(holder, saver, registry, "k2", "v3", arrayOf<Any?>(), 1).invoke()
        // A new key removes the provider under the old key and registers one under the new key,
        // which saves the latest value through the saver.
        assertTrue(registry.providers["k"]!!.isEmpty())
        assertEquals(1, registry.providers["k2"]!!.size)
        assertEquals("saved:v3", (registry.providers["k2"]!!.single() as () -> Any?).invoke())
    }

    @Test
    fun slotSearchFindsTheFirstGroupHoldingTheTargetAndItsPath() {
        val target = Any()
        fun search(slots: Array<Any?>): List<Any?> {
            // The same group table over five slots is used each time; the searches below vary only
            // what the slots hold.
            val groups = intArrayOf(1, 0x40000000, -1, 3, 0, 2, 0, 0, 2, 1, 3, 0, 1, 1, 3)
            val scope = m1.SlotScope(m1.SlotTable(groups, 3, slots), listOf("root"))
            return (MainScreenTask(9, m1.g_2(scope), target).invoke() as m1.a_2).a
        }
        // When the target is wrapped in slot 0, the path is shortest. When it is wrapped only in
        // slot 4, the path is deeper. When it is bare in slots 2 and 4, the shorter path shows the
        // earlier match wins. When it is absent, the path is empty.
        assertEquals(listOf(0, "root"), search(arrayOf(z0.e2_2(target), "a", "b", "c", "d")))
        assertEquals(listOf(0, 1, 2, 1, "root"), search(arrayOf("n", "x", "a", "b", z0.e2_2(target))))
        assertEquals(listOf(0, 1, 1, "root"), search(arrayOf("n", "x", target, "b", target)))
        assertEquals(emptyList<Any?>(), search(arrayOf("n", "x", "a", "b", "c")))
    }

    @Test
    fun classifiedTextActionIsSentUnderTheTextsRequestCode() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"))
        val classification = TextClassification.Builder().setText("hola").setIntent(intent).build()
        MainScreenTask(8, app, classification).invoke()
        // The classification's intent is started directly.
        assertEquals(intent.data, shadowOf(app).nextStartedActivity.data)
        val flags = PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        // FLAG_NO_CREATE returns null unless a matching PendingIntent already exists, so a
        // non-null result shows the task created one under the request code "hola".hashCode().
        assertTrue(PendingIntent.getActivity(app, "hola".hashCode(), intent, flags) != null)
    }

    @Test
    fun launchRunsTheBlockUntilItsFirstSuspensionAtOnce() {
        val log = ArrayList<String>()
        val block: suspend () -> Unit = { log.add("start"); delay(10); log.add("end") }
        // A suspend lambda without parameters compiles to a Function1 that takes the continuation,
        // so the cast holds. "start" is logged before invoke returns, and "end" only after the
        // looper passes the 10 ms delay.
        MainScreenTask(CoroutineScope(Dispatchers.Main), block as Function1<*, *>).invoke()
        assertEquals(listOf("start"), log)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        assertEquals(listOf("start", "end"), log)
    }

    @Test
    fun sizeIsReadAfreshAndRoundedAndOutlineFollowsTheScope() {
        var width = 10.4f
        // Each call builds a fresh reader of width, so the task sees the updated value: 10.4
        // rounds to 10, 20.6 to 21 and 11.6 to 12.
        val coordinates = { k2.x_2 { pack(width, 20.6f) } }
        val task = MainScreenTask(6, o0.e_2(), coordinates)
        assertEquals((10L shl 32) or 21L, (task.invoke() as j3.o_2).a)
        width = 11.6f
        assertEquals((12L shl 32) or 21L, (task.invoke() as j3.o_2).a)
        val seen = ArrayList<Any?>()
        val node = x.o_2().apply { w = u1.Shape { size, dir, _ -> seen.add(size); seen.add(dir); u1.Outline(null) } }
        val scope = m2.m0_2(w1.CanvasDrawScope(w1.DrawCanvas(android.graphics.Canvas()), pack(4f, 5f)), j3.LayoutDirection.Rtl, 1f) {}
        // Kind 13 asks the node's shape for an outline at the draw scope's size 4x5 and its Rtl
        // direction, and stores that outline in node.B.
        MainScreenTask(13, node, scope).invoke()
        assertEquals(listOf(pack(4f, 5f), j3.LayoutDirection.Rtl), seen)
        assertTrue(node.B is u1.Outline)
    }

    @Test
    fun channelDropsWhenFullAndCountGatesTheCallback() {
        val channel = Channel<Any?>(1)
        MainScreenTask(12, channel, "a").invoke()
        // With capacity 1, the second element is dropped without suspending, so only "a" can be
        // received.
        MainScreenTask(12, channel, "b").invoke()
        assertEquals("a", channel.tryReceive().getOrNull())
        assertTrue(channel.tryReceive().isFailure)
        val entry = c3.o_2(ArrayList(), "provider")
        var calls = 0
        // entry.b0() runs between the two invokes, and exactly one of them reaches the callback.
        MainScreenTask(15, entry, { calls++ }).invoke()
        entry.b0()
        MainScreenTask(15, entry, { calls++ }).invoke()
        assertEquals(1, calls)
    }

    /**
     * Sets content on a freshly set-up activity and returns the composition, so a test can force
     * another pass.
     */
    private fun compose(body: (ComposeComposer) -> Unit) = runtime.Composition.setContent(
        Robolectric.buildActivity(Activity::class.java).setup().get()) { composer, _ -> body(composer as ComposeComposer) }
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun pointerHandlerIsKeptAcrossPassesAndCallsTheLatestCallback() {
        val target = input.InputTarget()
        val got = ArrayList<String>()
        fun named(name: String) = { p: Any? -> got.add("$name:$p") }
        var callback = named("first")
        val made = ArrayList<pointerinput.PointerInputModifiers>()
        val composition = compose { c ->
            made.add(MainScreenContentLambda(2, callback, target).invoke(ModifierChain.Companion, c, 0) as pointerinput.PointerInputModifiers)
        }
        callback = named("second")
        composition.recompose()
        // Both passes share one handler instance, yet the event reaches the callback from the
        // second pass.
        assertSame(made[0].handler, made[1].handler)
        assertSame(target, made[1].key)
        val job = CoroutineScope(Dispatchers.Main).launch { made[1].handler.handle() }
        target.events.trySend("tap")
        idle()
        assertEquals(listOf("second:tap"), got)
        job.cancel()
    }

    @Test
    fun animatedPositionSnapsAlongALineAndAnimatesToAnother() {
        val source = mutableStateOf<Any?>(PackedValue(pack(1f, 2f)))
        var reader: (() -> Any?)? = null
        val supplier = { source.value }
        val main = { p: Any? -> reader = p as () -> Any?; ModifierChain.Companion }
        compose { c -> MainScreenContentLambda(4, supplier, main).invoke(ModifierChain.Companion, c, 0) }
        idle()
        fun at() = (reader!!.invoke() as PackedValue).packed
        // A move along x at the same y shows the target after one idle, as a snap. A change in y
        // is partway after 16 ms and arrives within 216 ms.
        assertEquals(pack(1f, 2f), at())
        source.value = PackedValue(pack(5f, 2f))
        idle()
        assertEquals(pack(5f, 2f), at())
        source.value = PackedValue(pack(5f, 42f))
        idle(16)
        assertTrue(at() != pack(5f, 2f) && at() != pack(5f, 42f))
        idle(200)
        assertEquals(pack(5f, 42f), at())
    }

    @Test
    fun menuIsRebuiltEachPassInOneRememberedScope() {
        val scopes = ArrayList<Any?>()
        var composed = 0
        val item = { _: Any?, _: Any?, _: Any? -> composed++ }
        val builder = { p: Any? -> scopes.add(p).also { (p as contextmenu.MenuScope).items.add(item) } }
        val composition = compose { c -> MainScreenContentLambda(5, builder, contextmenu.MenuColors(1L, 2L)).invoke(object : layout.ColumnScopeRef {}, c, 0) }
        composition.recompose()
        // The builder ran once per pass with the same remembered scope. Its item list holds one
        // entry after two passes, so the items were rebuilt, and that entry was composed twice.
        assertEquals(2, scopes.size)
        assertSame(scopes[0], scopes[1])
        assertEquals(1, (scopes[1] as contextmenu.MenuScope).items.size)
        assertEquals(2, composed)
    }

    @Test
    fun undeliveredElementGoesToTheChannelsHandler() {
        val got = ArrayList<Any?>()
        val handler = { p: Any? -> got.add(p) }
        // Called as an undelivered-element hook, the lambda hands only its captured element "lost"
        // to the handler.
        MainScreenContentLambda(3, handler, "lost").invoke(IllegalStateException(), null, kotlin.coroutines.EmptyCoroutineContext)
        assertEquals(listOf<Any?>("lost"), got)
    }
}
