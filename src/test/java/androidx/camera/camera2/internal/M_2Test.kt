package androidx.camera.camera2.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class M_2Test {
    @Test
    fun selectorZeroOpensAndOthersCloseThenSettle() {
        val camera = Camera2CameraImpl(0)
        val opened = futures.Completer()
        m_2(camera, opened, 0).run()
        assertEquals(true, camera.open)
        m_2(camera, futures.Completer(), 1).run()
        assertEquals(listOf(false, true), listOf(camera.open, opened.future.isDone))
    }
}
