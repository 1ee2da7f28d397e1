package androidx.camera.camera2.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class A0_2Test {
    @Test
    fun selectorZeroTurnsTheTorchOnAndOthersOff() {
        val task = Camera2CapturePipeline.TorchTask(TorchControl())
        a0_2(task, 0).apply(null).get()
        assertEquals(true, task.torch.on)
        a0_2(task, 1).apply(null).get()
        assertEquals(false, task.torch.on)
    }
}
