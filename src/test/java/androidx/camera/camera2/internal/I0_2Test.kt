package androidx.camera.camera2.internal

import android.hardware.camera2.CaptureResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.TotalCaptureResultBuilder

@RunWith(RobolectricTestRunner::class)
class I0_2Test {
    private fun result(mode: Int) = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AF_MODE, mode).build()

    @Test
    fun listenerIsDoneOnlyWhenTheResultShowsTheWantedMode() {
        val control = FocusMeteringControl()
        val listener = i0_2(CaptureResult.CONTROL_AF_MODE_AUTO, 9L, control)
        assertFalse(listener.onCaptureResult(result(CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE)))
        assertEquals(0L, control.sessionId)
        assertTrue(listener.onCaptureResult(result(CaptureResult.CONTROL_AF_MODE_AUTO)))
        assertEquals(9L, control.sessionId)
    }
}
