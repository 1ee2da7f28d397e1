package androidx.camera.camera2.internal

import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.UseCaseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class K_2Test {
    @Test
    fun selectorPicksActivateUpdateOrReset() {
        val camera = Camera2CameraImpl(0)
        fun run(id: String, config: SessionConfig, selector: Int) =
            k_2(camera, id, config, object : UseCaseConfig {}, StreamSpec(), emptyList<Any>(), selector).run()
        val first = SessionConfig()
        val second = SessionConfig()
        run("other", second, 1)
        assertEquals(emptyMap<String, SessionConfig>(), camera.activeSessions)
        run("preview", first, 0)
        run("preview", second, 1)
        assertSame(second, camera.activeSessions["preview"])
        val session = camera.session
        run("capture", first, 2)
        assertSame(first, camera.activeSessions["capture"])
        assertNotSame(session, camera.session)
    }
}
