package androidx.camera.camera2.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class G0_2Test {
    @Test
    fun selectorZeroCancelsAndOthersReportTheState() {
        val control = FocusMeteringControl().apply { active = true }
        val state = futures.Completer()
        g0_2(control, state, 1).run()
        assertEquals(true, state.future.get())
        val cancel = futures.Completer()
        g0_2(control, cancel, 0).run()
        assertNull(cancel.future.get())
        assertEquals(false, control.active)
    }
}
