/*
 * Unit tests for the AppUtils helpers, each run under Robolectric so that views, accessibility
 * nodes, media codecs and displays are available. Most tests call one helper with small hand-built
 * inputs and check exact outputs, including failure messages and edge cases such as empty reads,
 * empty traces and out-of-range alpha. The node helper builds a LayoutNode tree with positions and
 * semantics properties that the accessibility, collection and translation helpers then read
 * through SemanticsNode wrappers.
 */
package app.util

import accessibility.NodeInfoWrapper
import android.media.MediaFormat
import android.util.LongSparseArray
import android.view.Display
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.autofill.AutofillId
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import diagnostics.CompositionTrace
import diagnostics.TraceException
import diagnostics.TraceFrame
import android.os.Looper
import dialog.DialogMeasurePolicy
import modifier.UiModifier
import org.robolectric.Robolectric
import runtime.ComposeComposer
import runtime.Composition
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import selectable.SelectableInfo
import selection.SelectionAdjuster
import selection.SelectionLayout
import semantics.ActionEntry
import semantics.SemanticsActions
import semantics.SemanticsConfig
import semantics.SemanticsNode
import semantics.SemanticsProps
import textlayout.LayoutInput
import textlayout.LayoutResult
import textlayout.RangeBuilder
import textlayout.StyledText
import textlayout.TextRanges
import translation.TranslationHost
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a 10 by 10 LayoutNode at (x, y) with the given semantics properties and appends it as
     * the last child of parent, so sibling order follows call order.
     */
    private fun node(parent: LayoutNode?, x: Int, y: Int, vararg props: Pair<semantics.SemanticsKey, Any?>) = LayoutNode().apply {
        this.x = x; this.y = y; width = 10; height = 10
        semantics = SemanticsConfig().also { c -> props.forEach { c.props[it.first] = it.second } }
        parent?.insertAt(parent.children.size, this)
    }


    /**
     * Splits a packed text range into its start and end for readable assertions.
     */
    private fun range(r: Long) = TextRanges.start(r) to TextRanges.end(r)

    @Test
    fun clipRangeMapsRangeAfterRemovingOther() {
        assertEquals(2 to 2, range(AppUtils.clipRange(RangeBuilder.of(3, 6), RangeBuilder.of(2, 8))))
        assertEquals(2 to 7, range(AppUtils.clipRange(RangeBuilder.of(2, 8), RangeBuilder.of(4, 5))))
        assertEquals(2 to 5, range(AppUtils.clipRange(RangeBuilder.of(2, 8), RangeBuilder.of(5, 10))))
        assertEquals(2 to 5, range(AppUtils.clipRange(RangeBuilder.of(5, 10), RangeBuilder.of(2, 7))))
        assertEquals(7 to 12, range(AppUtils.clipRange(RangeBuilder.of(10, 15), RangeBuilder.of(2, 5))))
        assertEquals(2 to 4, range(AppUtils.clipRange(RangeBuilder.of(2, 4), RangeBuilder.of(4, 9))))
    }

    @Test
    fun spacingDecidesRowOrColumn() {
        val root = LayoutNode()
        val row = arrayListOf(node(root, 5, 0), node(root, 25, 1), node(root, 45, 0)).map { SemanticsNode(it) }
        assertTrue(AppUtils.isSpacingWithinLimit(ArrayList(row)))
        val column = arrayListOf(SemanticsNode(node(root, 0, 0)), SemanticsNode(node(root, 2, 30)))
        assertFalse(AppUtils.isSpacingWithinLimit(column))
        val diagonal = arrayListOf(SemanticsNode(node(root, 0, 0)), SemanticsNode(node(root, 20, 20)))
        assertFalse(AppUtils.isSpacingWithinLimit(diagonal))
        assertTrue(AppUtils.isSpacingWithinLimit(arrayListOf(row[0])))
    }

    @Test
    fun collectionItemIndexCountsSelectableSiblingsPlacedBefore() {
        for (vertical in listOf(false, true)) {
            val group = node(null, 0, 0, SemanticsProps.selectableGroup to Unit)
            val at = { i: Int -> if (vertical) 0 to i * 20 else i * 20 to 0 }
            node(group, at(0).first, at(0).second, SemanticsProps.selected to false)
            node(group, at(1).first, at(1).second)
            node(group, at(2).first, at(2).second, SemanticsProps.selected to false)
            val target = node(group, at(3).first, at(3).second, SemanticsProps.selected to true)
            val info = AccessibilityNodeInfo()
            AppUtils.applyCollectionItemInfo(SemanticsNode(target), NodeInfoWrapper(info))
            val item = info.collectionItemInfo
            assertEquals(if (vertical) 2 else 0, item.rowIndex)
            assertEquals(if (vertical) 0 else 2, item.columnIndex)
            assertTrue(item.isSelected)
        }
        // When the group also carries a collectionInfo property set to Unit, the call must throw
        // IllegalStateException instead of building item info.
        val group = node(null, 0, 0, SemanticsProps.selectableGroup to Unit, SemanticsProps.collectionInfo to Unit)
        val child = node(group, 0, 0, SemanticsProps.selected to true)
        assertThrows(IllegalStateException::class.java) {
            AppUtils.applyCollectionItemInfo(SemanticsNode(child), NodeInfoWrapper(AccessibilityNodeInfo()))
        }
        // A child without a selected property gets no collection item info at all.
        val unselectable = node(node(null, 0, 0, SemanticsProps.selectableGroup to Unit), 0, 0)
        val info = AccessibilityNodeInfo()
        AppUtils.applyCollectionItemInfo(SemanticsNode(unselectable), NodeInfoWrapper(info))
        assertNull(info.collectionItemInfo)
    }

    @Test
    fun translationResponsesSkipBrokenEntries() {
        val root = LayoutNode().apply { semantics = SemanticsConfig() }
        val received = mutableListOf<String>()
        val action = { p1: Any? -> received += (p1 as StyledText).value; true }
        val noAction = node(root, 0, 0)
        val withAction = node(root, 0, 0, SemanticsActions.translatedTextAction to ActionEntry(action))
        val view = View(context)
        fun response(id: Int, text: String?) = ViewTranslationResponse.Builder(AutofillId.create(view, id))
            .setValue("android:text", TranslationResponseValue.Builder(0).apply { if (text != null) setText(text) }.build()).build()
        val responses = LongSparseArray<ViewTranslationResponse>()
        responses.put(0L, response(0, "nadie"))
        responses.put(noAction.semanticsId.toLong(), response(noAction.semanticsId, "sin acción"))
        responses.put(withAction.semanticsId.toLong(), response(withAction.semanticsId, null))
        responses.put(withAction.semanticsId + 1000L, null)
        val noValue = node(root, 0, 0, SemanticsActions.translatedTextAction to ActionEntry(action))
        responses.put(noValue.semanticsId.toLong(), ViewTranslationResponse.Builder(AutofillId.create(view, noValue.semanticsId)).build())
        AppUtils.applyTranslationResponses(TranslationHost(root), responses)
        assertEquals(emptyList<String>(), received)
        // Once the action node's response carries text, that text arrives at the action as
        // StyledText, so only valid entries are applied.
        responses.put(withAction.semanticsId.toLong(), response(withAction.semanticsId, "hola"))
        AppUtils.applyTranslationResponses(TranslationHost(root), responses)
        assertEquals(listOf("hola"), received)
    }

    @Test
    fun copyStreamCountsEveryByteAndSurvivesEmptyReads() {
        val data = ByteArray(20000) { it.toByte() }
        val source = ByteArrayInputStream(data)
        var emptyRead = true
        val input = object : InputStream() {
            override fun read() = source.read()
            override fun read(b: ByteArray) = if (emptyRead) { emptyRead = false; 0 } else source.read(b)
        }
        val out = ByteArrayOutputStream()
        assertEquals(20000L, AppUtils.copyStream(input, out))
        assertTrue(data.contentEquals(out.toByteArray()))
    }

    @Test
    fun tryAddSuppressedAttachesTraceOnce() {
        val error = RuntimeException("boom")
        var calls = 0
        val trace = { calls++; CompositionTrace(listOf(TraceFrame(7))) }
        assertTrue(AppUtils.tryAddSuppressed(error, trace))
        assertFalse(AppUtils.tryAddSuppressed(error, trace))
        assertEquals(1, calls)
        assertEquals(1, error.suppressed.size)
        assertTrue(error.suppressed[0] is TraceException)
        // An empty trace attaches nothing and returns false.
        val plain = RuntimeException()
        assertFalse(AppUtils.tryAddSuppressed(plain) { CompositionTrace(emptyList()) })
        assertEquals(0, plain.suppressed.size)
        // If the trace lambda itself throws, the helper returns false and attaches that exception
        // as the only suppressed entry instead of letting it escape.
        val failure = IOException("lambda")
        assertFalse(AppUtils.tryAddSuppressed(plain) { throw failure })
        assertSame(failure, plain.suppressed.single())
    }

    @Test
    fun timestampIsReadOnlyFromMatchingPacketsWithPcr() {
        fun packet(header: Int, vararg rest: Int) =
            ParsableByteArray(byteArrayOf(0, (header ushr 24).toByte(), (header ushr 16).toByte(), (header ushr 8).toByte(), header.toByte()) + rest.map { it.toByte() })
        val pcr = intArrayOf(7, 0x10, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x00)
        val header = 0x47000020 or (0x123 shl 8)
        assertEquals((1L shl 33) - 1, AppUtils.readTimestampFromPacket(packet(header, *pcr), 1, 0x123))
        assertEquals(2L, AppUtils.readTimestampFromPacket(packet(header, 7, 0x10, 0, 0, 0, 1, 0, 0), 1, 0x123))
        val none = -9223372036854775807L
        assertEquals(none, AppUtils.readTimestampFromPacket(packet(header, *pcr), 1, 0x124))
        assertEquals(none, AppUtils.readTimestampFromPacket(packet(header or 0x800000, *pcr), 1, 0x123))
        assertEquals(none, AppUtils.readTimestampFromPacket(packet(header and 0x20.inv(), *pcr), 1, 0x123))
        assertEquals(none, AppUtils.readTimestampFromPacket(packet(header, 7, 0x00, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0), 1, 0x123))
        assertEquals(none, AppUtils.readTimestampFromPacket(packet(header, 6, 0x10, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0), 1, 0x123))
        assertEquals(none, AppUtils.readTimestampFromPacket(packet(header, 7, 0x10, 0xFF, 0xFF), 1, 0x123))
        assertEquals(none, AppUtils.readTimestampFromPacket(packet(header), 1, 0x123))
    }

    /**
     * Resets the shadow codec list and media3's decoder info cache before each call, so only the
     * single AVC decoder registered here, with the listed performance points, is seen by the
     * support check.
     */
    private fun decoderSupport(vararg points: String): Int {
        ShadowMediaCodecList.reset()
        MediaCodecUtil.clearDecoderInfoCache()
        if (points.isNotEmpty()) {
            val format = MediaFormat().apply {
                setString(MediaFormat.KEY_MIME, "video/avc")
                points.forEach { setString("performance-point-$it-range", "60-60") }
            }
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                    .setProfileLevels(arrayOf()).setColorFormats(intArrayOf()).build()).build())
        }
        return AppUtils.checkPerformancePointSupport(false)
    }

    @Test
    fun performancePointsDecideDecoderSupport() {
        assertEquals(0, decoderSupport())
        assertEquals(1, decoderSupport("640x360"))
        assertEquals(2, decoderSupport("640x360", "1920x1080"))
    }

    @Test
    fun traceFramesDropIgnoredKeysAndMarkers() {
        fun keys(vararg k: Int) = AppUtils.filterTraceFrames(CompositionTrace(k.map { TraceFrame(it) })).map { (it as TraceFrame).key }
        assertEquals(listOf(5, 9), keys(5, 201, 7, 100, 9))
        assertEquals(listOf(5), keys(5, 100, 7, 1000))
        assertEquals(listOf(8), keys(100, 8))
    }

    @Test
    fun bitAndColorHelpers() {
        assertEquals(0x40400000L shl 32 or 0xC0000000L, AppUtils.rawFloatBitsPair(3L shl 32 or 0xFFFFFFFEL))
        // The expected values match taking five bits at the given shift: 864 shr 5 is 27, and -1
        // shifted by 30 masks to 31.
        assertEquals(27, AppUtils.indexSegment(864, 5))
        assertEquals(31, AppUtils.indexSegment(-1, 30))
        // The alpha byte 0xCC (204) scaled by 0.5 gives 0x66 (102) with the colour bytes
        // untouched. NaN and values above 1 leave the colour exactly as given.
        val color = 0xCCFF0000L shl 32
        assertEquals(0x66FF0000L shl 32, AppUtils.multiplyAlpha(0.5f, color))
        assertEquals(color, AppUtils.multiplyAlpha(Float.NaN, color))
        assertEquals(color, AppUtils.multiplyAlpha(1.5f, color))
    }

    @Test
    fun characterChecks() {
        assertTrue(AppUtils.charEquals('a', 'A', true))
        assertFalse(AppUtils.charEquals('a', 'A', false))
        assertTrue(AppUtils.charEquals('\u03F4', '\u03B8', true))
        assertFalse(AppUtils.charEquals('a', 'b', true))
        assertEquals(listOf(true, true, false), listOf('\u00A0', '\t', 'x').map { AppUtils.isWhitespaceChar(it) })
    }

    @Test
    fun argumentChecksNameTheBadValue() {
        AppUtils.checkRadix(2); AppUtils.checkRadix(36); AppUtils.checkToIndex(5, 5); AppUtils.checkNonNegative("count", 0)
        assertEquals("radix 37 was not in valid range 2..36",
            assertThrows(IllegalArgumentException::class.java) { AppUtils.checkRadix(37) }.message)
        assertThrows(IllegalArgumentException::class.java) { AppUtils.checkRadix(1) }
        assertEquals("toIndex (6) is greater than size (5).",
            assertThrows(IndexOutOfBoundsException::class.java) { AppUtils.checkToIndex(6, 5) }.message)
        assertEquals("count (-1) must be >= 0",
            assertThrows(IllegalArgumentException::class.java) { AppUtils.checkNonNegative("count", -1) }.message)
    }

    @Test
    fun failuresRethrowTheirExceptionUnwrapped() {
        AppUtils.throwOnFailure("ok")
        val cause = IOException("io")
        val failure = AppUtils.createFailure(cause)
        assertSame(cause, assertThrows(IOException::class.java) { AppUtils.throwOnFailure(failure) })
        // The artificial frame uses "_COROUTINE." followed by the given name as its class and "_"
        // as its method.
        val frame = AppUtils.artificialFrame(Exception(), "launch")
        assertEquals("_COROUTINE.launch", frame.className)
        assertEquals("_", frame.methodName)
    }

    @Test
    fun boundaryOffsetsTakeWordOrParagraphEnds() {
        val layout = LayoutResult(LayoutInput(StyledText("uno dosis tres\notra línea")))
        val info = SelectableInfo(1L, 6, 11, 6, layout)
        val word = AppUtils.createSelectionHandles(SelectionLayout(true, info), SelectionAdjuster(1))
        assertEquals(4 to 14, word.start.offset to word.end.offset)
        assertFalse(word.handlesCrossed)
        val crossed = SelectableInfo(1L, 11, 6, 6, layout)
        val paragraph = AppUtils.createSelectionHandles(SelectionLayout(true, crossed), SelectionAdjuster(0))
        assertEquals(14 to 0, paragraph.start.offset to paragraph.end.offset)
        assertTrue(paragraph.handlesCrossed)
    }

    @Test
    fun viewTagsAreFoundUpTheTreeAndCreatedOnce() {
        val parent = FrameLayout(context)
        val child = View(context)
        parent.addView(child)
        assertNull(AppUtils.findViewTreeOwner(child))
        val owner = object : LifecycleOwner { override val lifecycle: Lifecycle get() = throw UnsupportedOperationException() }
        parent.setTag(2131362084, owner)
        assertSame(owner, AppUtils.findViewTreeOwner(child))
        val holder = AppUtils.getOrCreateViewTag(child)
        assertSame(holder, AppUtils.getOrCreateViewTag(child))
    }

    @Test
    fun layoutNodeIsEmittedAndReusedOnRecomposition() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val count = androidx.compose.runtime.mutableIntStateOf(0)
        var seen = -1
        val leaf = { _: Any?, _: Any? -> seen = count.intValue }
        val composition = Composition.setContent(activity) { c, _ -> AppUtils.emitLayoutNode(UiModifier.Companion, leaf, c as ComposeComposer, 0) }
        val node = composition.root.children.single()
        assertSame(DialogMeasurePolicy.INSTANCE, node.measurePolicy)
        assertEquals(0, seen)
        count.intValue = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, seen)
        assertSame(node, composition.root.children.single())
    }

    @Test
    fun hdrNeedsDolbyVision() {
        val display = shadowOf(context.getSystemService(android.hardware.display.DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY))
        assertFalse(AppUtils.isHdrSupported(context))
        display.setDisplayHdrCapabilities(Display.DEFAULT_DISPLAY, 1000f, 500f, 0.1f, Display.HdrCapabilities.HDR_TYPE_HDR10)
        assertFalse(AppUtils.isHdrSupported(context))
        display.setDisplayHdrCapabilities(Display.DEFAULT_DISPLAY, 1000f, 500f, 0.1f,
            Display.HdrCapabilities.HDR_TYPE_HDR10, Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION)
        assertTrue(AppUtils.isHdrSupported(context))
    }
}
