/*
 * Tests under Robolectric that the c0_2 helpers pass their arguments to the platform builders and
 * getters in the right places. The first test builds a translation request and reads a response.
 * The second checks that a text-selection request asks for classification. The third checks
 * stream-info and scroll-capture-target fields. The last shapes a space with a Paint's font, which
 * needs native graphics. Each test reads the result back through the platform API instead of
 * trusting the helper's return.
 */
package androidx.camera.camera2.internal

import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.view.ScrollCaptureCallback
import android.view.autofill.AutofillId
import android.view.textclassifier.TextSelection
import android.view.translation.TranslationRequestValue
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class C0_2Test {
    /**
     * The id names virtual child 3 of a capture view; the translation test checks that the request
     * instead carries the 42 given to the builder.
     */
    private val id = AutofillId.create(ui.CaptureView(RuntimeEnvironment.getApplication()), 3)

    @Test
    fun translationRequestAndResponseUseTheTextKey() {
        val builder = c0_2.o(id, 42L)
        c0_2.B(builder, TranslationRequestValue.forText("hola"))
        val request = builder.build()
        // 42 must come through as the request's virtual child id, which shows the long argument
        // reaches the builder.
        assertEquals(42L, request.autofillId.virtualChildLongId)
        // "android:text" is the key the platform uses for a view's text value, so the value set
        // through B must be stored under it.
        assertEquals("hola", request.getValue("android:text").text)
        val value = TranslationResponseValue.Builder(TranslationResponseValue.STATUS_SUCCESS).setText("hello").build()
        // The response is built with the success status, and the !! fails the test if the helper
        // finds no text value under that key.
        assertEquals("hello", c0_2.n(ViewTranslationResponse.Builder(id).setValue("android:text", value).build())!!.text)
    }

    @Test
    fun selectionRequestsIncludeClassification() {
        val builder = TextSelection.Request.Builder("hola mundo", 0, 4)
        c0_2.A(builder)
        // The check runs on a request built after A ran on the builder, so the flag must have been
        // set on the builder itself.
        assertTrue(builder.build().shouldIncludeTextClassification())
    }

    /**
     * The proxy answers every call with null; these tests only need a ScrollCaptureCallback
     * instance to hand to the target and never call it.
     */
    private val callback = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScrollCaptureCallback::class.java)) { _, _, _ -> null } as ScrollCaptureCallback


    @Test
    fun streamInfoAndScrollTargetTakeTheirArgumentsInPlatformOrder() {
        val info = c0_2.h("2", 1920, 1080)
        // Width and height are checked as a pair, so swapped arguments would fail here.
        assertEquals(listOf(1920, 1080), listOf(info.width, info.height))
        assertEquals("2", info.physicalCameraId)
        val view = ui.CaptureView(RuntimeEnvironment.getApplication())
        // The rectangle and point have different values in each field, so any mix-up of argument
        // order shows in the checks below.
        val target = c0_2.j(view, Rect(0, 0, 10, 20), Point(5, 6), callback)
        // assertSame checks that the view passed in is kept as the same object, not a copy.
        assertSame(view, target.containingView)
        assertEquals(Rect(0, 0, 10, 20), target.localVisibleRect)
        assertEquals(Point(5, 6), target.positionInWindow)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun spaceIsShapedWithThePaintsFont() {
        val glyphs = c0_2.f(Paint())
        // A single space is expected to shape to exactly one glyph.
        assertEquals(1, glyphs.glyphCount())
        val font = c0_2.e(glyphs)
        // The font built from the glyphs' font must keep its style.
        assertEquals(font.style, c0_2.d(font).build().style)
    }
}
