package androidx.camera.camera2.internal

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import org.junit.Assert.assertEquals
import org.junit.Test

class F_2Test {
    @Test
    fun selectorDeliversFailureCompletionOrExposure() {
        val events = ArrayList<Any>()
        val callback = object : CameraCaptureCallback() {
            override fun onCaptureFailed(captureConfigId: Int, failure: CameraCaptureFailure) { events.add(captureConfigId to failure) }
            override fun onCaptureCompleted(captureConfigId: Int, result: CameraCaptureResult) { events.add(captureConfigId to result) }
        }
        val failure = CameraCaptureFailure()
        val result = object : CameraCaptureResult {}
        f_2(callback, 7, failure, 0).run()
        f_2(callback, 8, result, 1).run()
        assertEquals(listOf(7 to failure, 8 to result), events)
        val exposure = ExposureControl()
        val completer = futures.Completer()
        f_2(exposure, completer, -2).run()
        assertEquals(-2, exposure.index)
        assertEquals(-2, completer.future.get())
    }
}
