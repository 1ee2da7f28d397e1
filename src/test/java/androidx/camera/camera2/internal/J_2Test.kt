package androidx.camera.camera2.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class J_2Test {
    @Test
    fun selectorZeroAttachesAndOthersDetachTheListSeenAtRunTime() {
        val camera = Camera2CameraImpl(0)
        val useCases = arrayListOf<Any>("preview")
        val attach = j_2(camera, useCases, 0)
        useCases.add("capture")
        attach.run()
        assertEquals(setOf("preview", "capture"), camera.attachedUseCases)
        j_2(camera, arrayListOf<Any>("preview"), 1).run()
        assertEquals(listOf(setOf<Any>("capture"), true), listOf(camera.attachedUseCases, camera.open))
        j_2(camera, arrayListOf<Any>("capture"), 1).run()
        assertEquals(false, camera.open)
    }
}
