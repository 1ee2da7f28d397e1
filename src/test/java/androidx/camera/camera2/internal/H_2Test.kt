package androidx.camera.camera2.internal

import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureResult
import android.view.Surface
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.TotalCaptureResultBuilder

@RunWith(RobolectricTestRunner::class)
class H_2Test {
    @Test
    fun resultsReachListenersUntilTheyAreDone() {
        val control = Camera2CameraControlImpl()
        val waiting = i0_2(CaptureResult.CONTROL_AF_MODE_AUTO, 1L, FocusMeteringControl())
        h_2(4, control, Camera2CapturePipeline.ResultListener { waiting.onCaptureResult(it) }).run()
        val next = futures.Completer()
        h_2(6, control, next).run()
        val result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AF_MODE, CaptureResult.CONTROL_AF_MODE_OFF).build()
        h_2(0, control.sessionCallback, result).run()
        assertSame(result, next.future.get())
        assertEquals(1, control.sessionCallback.listeners.size)
    }

    @Test
    fun otherSelectorsReleaseRemoveAndReport() {
        val released = ArrayList<String>()
        val texture = object : SurfaceTexture(0) { override fun release() { released.add("texture") } }
        h_2(1, object : Surface(texture) { override fun release() { released.add("surface") } }, texture).run()
        assertEquals(listOf("surface", "texture"), released)
        val camera = Camera2CameraImpl(0).apply { activeSessions["preview"] = SessionConfig() }
        h_2(2, camera, "preview").run()
        assertTrue(camera.activeSessions.isEmpty())
        val config = SessionConfig()
        val errors = ArrayList<SessionConfig>()
        h_2(3, SessionConfig.ErrorListener { errors.add(it) }, config).run()
        assertEquals(listOf(config), errors)
        val output = DeferrableSurface()
        val processing = ProcessingCaptureSession().apply { outputs.add(output) }
        h_2(5, processing, output).run()
        assertTrue(output.closed && processing.outputs.isEmpty())
        val control = Camera2CameraControlImpl()
        val callback = object : CameraCaptureCallback() {}
        control.sessionCaptureCallbacks.add(callback)
        h_2(7, control, callback).run()
        assertTrue(control.sessionCaptureCallbacks.isEmpty())
    }
}
