package androidx.camera.camera2.internal

import android.view.Surface
import androidx.camera.core.impl.ImmediateSurface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class N_2Test {
    @Test
    fun selectorPicksSurfaceFlashOrListStep() {
        val session = CaptureSession()
        val surface = ImmediateSurface(Surface(android.graphics.SurfaceTexture(0)))
        n_2(0, session, surface).apply(null).get()
        assertEquals(listOf(surface), session.surfaces)
        val flash = Camera2CapturePipeline.ScreenFlashTask()
        val input = futures.FlashTaskInput(1)
        assertEquals("previous", n_2(1, flash, input).apply("previous").get())
        assertSame(input, flash.applied)
        val sync = SynchronizedCaptureSessionBaseImpl()
        val held = listOf(surface)
        assertEquals(listOf("resolved"), n_2(2, sync, held).apply(listOf("resolved")).get())
        assertSame(held, sync.heldSurfaces)
    }
}
