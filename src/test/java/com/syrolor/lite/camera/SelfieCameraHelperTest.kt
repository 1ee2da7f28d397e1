/*
 * Tests SelfieCameraHelper against a ProcessCameraProvider whose lens image and camera presence
 * the test sets, checking the mirrored preview, JPEG capture, timed video recording, errors after
 * the preview is disposed, and the kiosk's short tap, which falls back from video to photo to a
 * text message sent to a local Bot API server. Each test first builds the preview through
 * mirrorPreviewView with a lifecycle owner that is already RESUMED, and only then starts a
 * capture. Results arrive on the main looper, which idle() advances. tearDown resets the
 * provider's lens and presence settings, which are set on the class, so they do not carry into the
 * next test.
 */
package com.syrolor.lite.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.syrolor.lite.telegram.TelegramManager
import com.syrolor.lite.ui.main.MirrorPreviewDisposable
import com.syrolor.lite.ui.main.kioskMainScreenContent
import com.syrolor.lite.ui.main.mirrorPreviewView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import telegram.BotApiServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfieCameraHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The registry is moved to RESUMED as soon as it is created, so anything bound to this owner
     * sees an active lifecycle at once.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
    private val helper = SelfieCameraHelper(context)
    private val scope = CoroutineScope(Dispatchers.Main)
    private val server = BotApiServer().start()

    /**
     * The lens view and camera presence are set through calls on ProcessCameraProvider itself
     * rather than on an instance, so they are shared across tests and must be reset after each
     * one.
     */
    @After fun tearDown() { scope.cancel(); server.stop(); ProcessCameraProvider.setLensView(null); ProcessCameraProvider.setCameraPresent(true) }

    /**
     * With the default of 0 this runs only the tasks that are already due; a larger value also
     * moves the looper clock forward by that many milliseconds.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Idles once so that work posted while the preview was being built runs before the test goes
     * on.
     */
    private fun preview() = (mirrorPreviewView(helper, owner, context) as PreviewView).also { idle() }

    // Left half red, right half blue: what the lens sees.
    private fun lens() = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until 64) for (y in 0 until 48) setPixel(x, y, if (x < 32) Color.RED else Color.BLUE)
        // Once this bitmap is registered with the provider, later previews and captures read it as
        // the camera's image.
        ProcessCameraProvider.setLensView(this)
    }

    @Test
    fun photoIsAJpegOfWhatTheCameraSees() {
        lens()
        val view = preview()
        // The view is flipped through scaleX = -1 while its bitmap pixel (0,0) stays red, so the
        // mirroring is done by the view transform and the bitmap itself is left unflipped.
        assertEquals(-1f, view.scaleX)
        assertEquals(Color.RED, (view.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
        var jpeg: ByteArray? = null
        helper.takePicture({ jpeg = it }, { fail(it.message) })
        idle()
        // A JPEG begins with the bytes FF D8, so a D8 at index 1 confirms the start-of-image
        // marker.
        assertEquals(0xD8.toByte(), jpeg!![1])
        val photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg!!.size)
        assertEquals(64, photo.width)
        // The pixels at x = 8 (red half) and x = 56 (blue half), at mid-height y = 24, keep the
        // lens layout, so the saved photo is not mirrored. The loose bounds allow for JPEG loss.
        assertTrue(Color.red(photo.getPixel(8, 24)) > 200 && Color.blue(photo.getPixel(8, 24)) < 60)
        assertTrue(Color.blue(photo.getPixel(56, 24)) > 200 && Color.red(photo.getPixel(56, 24)) < 60)
    }

    @Test
    fun recordingYieldsAFileAfterTheGivenSeconds() {
        preview()
        var file: File? = null
        helper.recordShortVideo(2, { file = it }, { fail(it.message) })
        // 1900 ms of looper time is still short of the 2 seconds, so no file may exist yet. The
        // next 200 ms crosses that limit.
        idle(1900)
        assertNull(file)
        idle(200)
        val bytes = file!!.readBytes()
        // Frames are counted by their FF D8 start markers. Ten or eleven frames in 2 seconds means
        // about five per second, with one extra allowed at a boundary.
        val frames = (0 until bytes.size - 1).count { bytes[it] == 0xFF.toByte() && bytes[it + 1] == 0xD8.toByte() }
        assertTrue("$frames frames", frames in 10..11)
    }

    @Test
    fun cameraLossReachesOnError() {
        preview()
        var failed: Throwable? = null
        var file: File? = null
        helper.recordShortVideo(6, { file = it }, { failed = it })
        idle(1000)
        // Disposing the preview one second into a six-second recording takes the camera away. The
        // test then expects onError with no file, an empty cacheDir so no partial recording is
        // left behind, and a takePicture that also fails.
        MirrorPreviewDisposable(helper).dispose()
        idle(6000)
        assertNull(file)
        assertNotNull(failed)
        assertTrue(context.cacheDir.listFiles()!!.isEmpty())
        var photoError: Exception? = null
        helper.takePicture({ fail() }, { photoError = it })
        idle()
        assertNotNull(photoError)
    }

    // The short tap: a video, or a photo when the video fails, or the affection message when the photo fails too.
    private fun shortTap(chats: Set<String> = setOf("42")): Pair<List<BotApiServer.Sent>, String> {
        context.getSharedPreferences(TelegramManager.PREFS, 0).edit().putString(TelegramManager.KEY_BASE_URL, server.baseUrl)
            .putString(TelegramManager.KEY_TOKEN, "T").putStringSet("paired_chats", chats).commit()
        val status = mutableStateOf("LISTO")
        val countdown = mutableStateOf(0)
        kioskMainScreenContent(scope, context, status, countdown, helper, TelegramManager(context))
        for (i in 0 until 300) { idle(100); if (status.value == "ENVIADO") break; Thread.sleep(10) }
        assertTrue(countdown.value > 0)
        return server.sent.toList() to status.value
    }

    @Test
    fun shortTapSendsVideoOrFallsBackToPhotoThenToAffection() {
        preview()
        val (video, status) = shortTap()
        assertEquals("ENVIADO", status)
        assertEquals("sendVideo", video.single().method)
        server.sent.clear()
        // Replacing cacheDir with an empty regular file makes any file creation inside it fail.
        // The video file therefore cannot be written and the photo path is taken.
        context.cacheDir.run { deleteRecursively(); createNewFile() } // no room for the video
        val (photo, _) = shortTap()
        assertEquals("sendPhoto", photo.single().method)
        assertEquals(0xD8.toByte(), photo.single().bytes!![1])
        // With no paired chats the fallback photo goes to nobody, and the status stays LISTO once
        // the loop runs out.
        assertEquals("LISTO", shortTap(emptySet()).second) // the fallback photo reaches nobody
        server.sent.clear()
        // With no camera the photo fails as well, so the only request sent is the text message.
        ProcessCameraProvider.setCameraPresent(false)
        val (affection, _) = shortTap()
        assertEquals(TelegramManager.AFFECTION_TEXT, affection.single().text)
    }
}
