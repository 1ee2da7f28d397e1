package androidx.camera.camera2.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class F0_2Test {
    @Test
    fun eachSelectorRunsItsFocusStep() {
        val control = FocusMeteringControl()
        fun state() = listOf(control.sessionId, control.active, control.timedOut)
        f0_2(0, 5L, control).run()
        assertEquals(listOf(5L, true, false), state())
        f0_2(2, 5L, control).run()
        assertEquals(listOf(5L, true, true), state())
        f0_2(3, 5L, control).run()
        assertEquals(listOf(5L, true, false), state())
        f0_2(1, 5L, control).run()
        assertEquals(listOf(5L, false, false), state())
    }
}
