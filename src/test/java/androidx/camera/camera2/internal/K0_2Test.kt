package androidx.camera.camera2.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class K0_2Test {
    @Test
    fun eachConstructorRunsItsControl() {
        val focus = FocusMeteringControl()
        val focusDone = futures.Completer()
        k0_2(focus, true, focusDone).run()
        assertEquals(listOf(true, true), listOf(focus.active, focusDone.future.get()))
        val torch = TorchControl()
        k0_2(torch, futures.Completer(), true).run()
        assertEquals(true, torch.on)
    }
}
