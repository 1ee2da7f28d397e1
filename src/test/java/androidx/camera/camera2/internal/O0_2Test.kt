package androidx.camera.camera2.internal

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class O0_2Test {
    @Test
    fun eachConstructorOpensItsSessionWithTheIncomingList() {
        val processing = ProcessingCaptureSession()
        val config = SessionConfig()
        val outputs = listOf(DeferrableSurface())
        o0_2(processing, config, null, SynchronizedCaptureSession.Opener()).apply(outputs).get()
        assertSame(config, processing.config)
        assertEquals(outputs, processing.outputs)
        val sync = SynchronizedCaptureSessionImpl()
        val configuration = SessionConfigurationCompat()
        val held = listOf(DeferrableSurface())
        assertSame(outputs, o0_2(sync, null, configuration, held).apply(outputs).get())
        assertSame(configuration, sync.configuration)
        assertSame(held, sync.heldSurfaces)
    }
}
