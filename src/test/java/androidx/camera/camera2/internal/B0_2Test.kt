/*
 * Tests under Robolectric that the b0_2 helpers leave the expected platform state, read back
 * through the platform APIs. The notification test registers two channels and then reads them back
 * by id. The vibration test compares a returned effect with one built directly. The last test
 * checks a started service, auto-size and font-variation settings on a text view, and a size
 * passed through unchanged.
 */
package androidx.camera.camera2.internal

import android.app.NotificationManager
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.VibrationEffect
import android.util.Size
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class B0_2Test {
    /**
     * Robolectric provides a fresh application for each test, so channels and started services
     * don't carry over between tests.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun channelsAreCreatedWithTheirImportanceDescriptionAndBadge() {
        // getSystemService may return null on the platform; under Robolectric it returns a
        // manager, and the !! makes a missing one fail the test at once.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Both calls act on the object before it is registered, so whatever they set is part of
        // the channel the manager stores.
        val service = b0_2.C().also { b0_2.o(it); b0_2.D(it) }
        manager.createNotificationChannel(service)
        manager.createNotificationChannel(b0_2.b())
        // The channel is read back from the manager by id, so these checks see what was stored
        // rather than the local object.
        val kept = manager.getNotificationChannel("papelin_service_channel")
        assertEquals(NotificationManager.IMPORTANCE_LOW, kept.importance)
        assertEquals("Mantiene Papelín conectado 24/7 para recibir mensajes", kept.description)
        assertFalse(kept.canShowBadge())
        // The second channel is only checked for its importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("papelin_boot_channel").importance)
    }

    @Test
    fun vibrationIsOneShotAtDefaultAmplitude() {
        // The comparison works because one-shot effects compare by duration and amplitude, not by
        // identity.
        assertEquals(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE), b0_2.j(300))
    }

    @Test
    fun foregroundServiceAndAutoSizeCallsReachThePlatform() {
        val intent = Intent().setClassName(context, "com.syrolor.lite.KeepService")
        b0_2.q(context, intent)
        // Robolectric records each service start on the shadow application; the next recorded
        // intent must be the one passed in.
        assertEquals(intent, shadowOf(context).nextStartedService)
        val view = widget.AutoSizeTextView(context)
        b0_2.y(view, 12, 40, 4)
        assertEquals(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM, view.autoSizeTextType)
        // The expected values are the three numbers given to y, in the order min, max and step.
        assertEquals(listOf(12, 40, 4), listOf(view.autoSizeMinTextSize, view.autoSizeMaxTextSize, view.autoSizeStepGranularity))
        b0_2.A(view, intArrayOf(10, 20))
        assertEquals(listOf(10, 20), view.autoSizeTextAvailableSizes.toList())
        b0_2.z(view, "'wght' 700")
        assertEquals("'wght' 700", view.fontVariationSettings)
        // The test expects the size given to i to come back unchanged as configuredSize.
        assertEquals(Size(640, 480), b0_2.i(Size(640, 480), SurfaceTexture::class.java).configuredSize)
    }
}
