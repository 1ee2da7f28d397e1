package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class I_2Test {
    @Test
    fun eachCallbackReachesItsTarget() {
        val pipeline = Camera2CapturePipeline.Pipeline()
        i_2(pipeline).apply(true).get()
        assertEquals(true, pipeline.flashRequired)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        assertEquals(CameraCharacteristics.LENS_FACING_FRONT, i_2(CameraCharacteristicsCompat(characteristics)).get(CameraCharacteristics.LENS_FACING))
        val session = CaptureSession().apply { sequencesInFlight.addAll(listOf(1, 2)) }
        i_2(session).onCaptureSequenceCompletedOrAborted(null, 1, true)
        assertEquals(setOf(2), session.sequencesInFlight)
        val zsl = ZslControlImpl()
        val images = ArrayDeque(listOf<ImageProxy?>(null, ImageProxy(null)))
        val reader = ImageReaderProxy { images.removeFirst() }
        i_2(zsl).onImageAvailable(reader)
        i_2(zsl).onImageAvailable(reader)
        assertEquals(1, zsl.images.size)
        val camera = Camera2CameraImpl(0)
        val before = camera.session
        i_2(camera).onSurfaceReset()
        assertNotSame(before, camera.session)
        val impl = SynchronizedCaptureSessionImpl()
        val configured = SynchronizedCaptureSessionBaseImpl()
        i_2(impl).run(configured)
        assertSame(configured, impl.configured)
    }
}
