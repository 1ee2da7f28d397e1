package androidx.camera.camera2.internal

import androidx.camera.core.impl.CameraCaptureCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class G_2Test {
    @Test
    fun selectorZeroCancelsTheCaptureAndOthersCloseTheSessions() {
        val cancelled = ArrayList<Int>()
        g_2(4, 0, object : CameraCaptureCallback() {
            override fun onCaptureCancelled(captureConfigId: Int) { cancelled.add(captureConfigId) }
        }).run()
        assertEquals(listOf(4), cancelled)
        val session = SynchronizedCaptureSessionBaseImpl()
        val sessions = linkedSetOf<Any>(session)
        g_2(3, 1, sessions).run()
        assertTrue(session.closed && sessions.isEmpty())
    }
}
