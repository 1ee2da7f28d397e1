package com.syrolor.lite

import android.Manifest
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.WindowManager
import androidx.camera.lifecycle.ProcessCameraProvider
import com.syrolor.lite.printer.BleConnectionState
import com.syrolor.lite.telegram.TelegramManager
import com.syrolor.lite.ui.main.*
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.UUID
import material.UiTree
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import telegram.BotApiServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KioskScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started when the test instance is built; JUnit builds a fresh instance per test, so each
     * test gets its own server, and tearDown stops it.
     */
    private val server = BotApiServer().start()
    private lateinit var kiosk: MainActivity

    /**
     * Write-without-response characteristic that keeps a copy of every value written to it, so a
     * test can measure how many bytes reached the printer.
     */
    class PrinterChar : BluetoothGattCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"), PROPERTY_WRITE_NO_RESPONSE, 0) {
        val out = ByteArrayOutputStream()
        override fun setValue(value: ByteArray?): Boolean = super.setValue(value).also { out.write(value!!) }
    }

    @Before
    fun setUp() {
        // Points the Telegram manager at the fake server with a token before the activity starts,
        // so every bot request in these tests goes to the local server.
        app.getSharedPreferences(TelegramManager.PREFS, Context.MODE_PRIVATE).edit()
            .putString(TelegramManager.KEY_BASE_URL, server.baseUrl).putString(TelegramManager.KEY_TOKEN, "T").commit()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    @After
    fun tearDown() {
        server.stop()
        ProcessCameraProvider.setCameraPresent(true)
        ProcessCameraProvider.setLensView(null)
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { kiosk = it }
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun root() = UiTree.root(kiosk)
    private fun has(text: String) = UiTree.find(root(), text) != null
    private fun click(text: String) = UiTree.click(UiTree.require(root(), text)).also { idle(0) }
    private fun str(id: Int) = app.getString(id)

    /**
     * Polls cond up to 150 times, advancing the main looper by step milliseconds and sleeping 20
     * ms of real time between checks so background threads and the server can progress. On timeout
     * it fails with a dump of the UI tree.
     */
    private fun waitFor(what: String, step: Long = 100, cond: () -> Boolean) {
        repeat(150) {
            if (cond()) return
            idle(step)
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting for $what:\n" + UiTree.dump(root()))
    }

    /**
     * Requests of the given method whose text contains the fragment.
     */
    private fun sent(method: String, text: String) = server.sent(method).filter { text in it.text }

    private fun pair() {
        // Pairing completes when a message from chat 7 carries the kiosk's current PIN; the wait
        // ends when the active-Telegram status appears.
        server.postText(7, "Ana", kiosk.telegramManager.pairingPin.value)
        waitFor("pairing") { has(str(R.string.telegram_active)) }
    }

    private fun printer(): PrinterChar {
        // Builds a GATT service holding the recording characteristic and a named shadow device
        // that exposes that service once a connection is intercepted. It then connects, simulates
        // the connected state and waits until the manager reports Connected.
        val char = PrinterChar()
        val service = BluetoothGattService(UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb"), 0).apply { addCharacteristic(char) }
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.also { shadowOf(it).setEnabled(true) }
        val device = ShadowBluetoothDevice.newInstance("00:00:00:00:00:02").also { shadowOf(it).setName("GB01") }
        shadowOf(device).setGattConnectionInterceptor { shadowOf(it).addDiscoverableService(service) }
        kiosk.bleManager.connect(device)
        shadowOf(device).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED)
        waitFor("printer") { kiosk.bleManager.connectionState.value is BleConnectionState.Connected }
        return char
    }

    @Test
    fun startShowsKioskOverLockScreen() {
        start()
        assertTrue(shadowOf(kiosk).showWhenLocked && shadowOf(kiosk).turnScreenOn)
        assertTrue(kiosk.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        listOf(R.string.status_ready_instruction, R.string.telegram_inactive, R.string.printer_disconnected,
            R.string.btn_call_request_action, R.string.settings_title).forEach { assertTrue(str(it), has(str(it))) }
        assertTrue(UiTree.all(root()).any { UiTree.prop(it, material.Ui.view) is androidx.camera.view.PreviewView })
        waitFor("online") { has(str(R.string.status_papelin_online)) }
        click(str(R.string.settings_title))
        assertTrue(has(str(R.string.settings_btn_save_return)))
        click(str(R.string.settings_btn_save_return))
        assertTrue(!has(str(R.string.settings_btn_save_return)))
    }

    @Test
    fun knockKnockTakesSelfieAndSendsIt() {
        ProcessCameraProvider.setLensView(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        start()
        pair()
        server.postText(7, "Ana", "/toctoc")
        waitFor("countdown") { has(str(R.string.status_toctoc) + " 5") }
        waitFor("selfie sent") { server.sent("sendPhoto").isNotEmpty() }
        assertTrue(server.sent("sendPhoto")[0].bytes!!.size > 100)
        waitFor("sent status") { has(str(R.string.status_sent)) }
        waitFor("ready again") { has(str(R.string.status_ready_instruction)) }
    }

    @Test
    fun knockKnockWithoutCameraShowsErrorAndGoesBackToReady() {
        ProcessCameraProvider.setCameraPresent(false)
        start()
        pair()
        server.postText(7, "Ana", "toc toc")
        waitFor("countdown") { has(str(R.string.status_toctoc)) }
        waitFor("camera error") { ShadowToast.getTextOfLatestToast()?.startsWith("Error en cámara") == true }
        assertTrue(has(str(R.string.status_ready_instruction)))
        assertTrue(server.sent("sendPhoto").isEmpty())
    }

    @Test
    fun shortTapSendsVideoMessageAndLongPressSendsSelfie() {
        ProcessCameraProvider.setLensView(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        start()
        pair()
        val ok = "❤️"
        click(ok)
        waitFor("recording") { has(str(R.string.status_recording_video) + " 6") }
        waitFor("video") { server.sent("sendVideo").isNotEmpty() }
        assertTrue(server.sent("sendVideo")[0].bytes!!.isNotEmpty())
        waitFor("ready") { has(str(R.string.status_ready_instruction)) }
        UiTree.longClick(UiTree.require(root(), ok))
        waitFor("photo") { server.sent("sendPhoto").isNotEmpty() }
        val lens = server.sent("sendPhoto")[0].bytes!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val pixel = lens.getPixel(lens.width / 2, lens.height / 2)
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60)
        waitFor("sent") { has(str(R.string.status_sent)) }
    }

    @Test
    fun withoutCameraShortTapAndLongPressFallBackToAffection() {
        ProcessCameraProvider.setCameraPresent(false)
        start()
        pair()
        val ok = "❤️"
        click(ok)
        waitFor("fallback affection") { sent("sendMessage", TelegramManager.AFFECTION_TEXT).size == 1 }
        UiTree.longClick(UiTree.require(root(), ok))
        waitFor("affection") { ShadowToast.getTextOfLatestToast() == "❤️ ¡Cariño enviado a la familia!" }
        waitFor("second affection") { sent("sendMessage", TelegramManager.AFFECTION_TEXT).size == 2 }
        assertTrue(server.sent("sendVideo").isEmpty() && server.sent("sendPhoto").isEmpty())
    }

    @Test
    fun photoFrameShowsFamilyPhotosAndPlaysVideos() {
        start()
        pair()
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        server.postPhoto(7, "Ana", jpeg.toByteArray(), "En la playa")
        waitFor("photo") { has("En la playa") }
        assertTrue(UiTree.all(root()).any { UiTree.prop(it, material.Ui.image) is Bitmap })
        click("En la playa")
        assertTrue(UiTree.text(UiTree.require(root(), "Cerrar").let { n -> UiTree.all(root()).first { it.children.contains(n) } }) == "En la playa")
        click("Cerrar")
        assertNull(UiTree.all(root()).firstOrNull { UiTree.text(it) == "En la playa" && it.semantics?.props?.get(semantics.SemanticsProps.role) == "Dialog" })
        server.postVideo(7, "Luis", ByteArray(2048) { it.toByte() }, "Cumple")
        waitFor("video") { has("Cumple") }
        assertTrue(UiTree.all(root()).any { UiTree.prop(it, material.Ui.view)?.javaClass?.simpleName != "PreviewView" && UiTree.prop(it, material.Ui.view) != null })
        assertEquals(2, kiosk.photoManager.photos.value.size)
    }

    @Test
    fun noticeIsShownPrintedOrQueuedCopiedAndTimesOut() {
        start()
        pair()
        server.postText(7, "Ana", "Mañana vamos a comer")
        waitFor("notice") { UiTree.all(root()).any { UiTree.text(it) == "Mañana vamos a comer" } }
        waitFor("ticket copy") { sent("sendDocument", "Ticket impreso: mensaje de Ana").isNotEmpty() }
        assertEquals("%PDF", String(sent("sendDocument", "Ticket impreso")[0].bytes!!.copyOf(4)))
        assertEquals(1, kiosk.bleManager.getPendingPrints().size)
        assertEquals(str(R.string.toast_printer_not_connected), ShadowToast.getTextOfLatestToast())
        idle(18_000)
        assertTrue(UiTree.all(root()).none { UiTree.text(it) == "Mañana vamos a comer" })
        val printed = printer()
        waitFor("queue flushed") { kiosk.bleManager.getPendingPrints().isEmpty() }
        val before = printed.out.size()
        // Once connected, a new message must add bytes to the printer and show the success toast.
        // A message prefixed with /pantalla only appears on screen; after it, exactly two ticket
        // photos must have been sent.
        server.postText(7, "Ana", "Te quiero")
        waitFor("printed") { ShadowToast.getTextOfLatestToast() == str(R.string.toast_printed_success) }
        assertTrue(printed.out.size() > before)
        server.postText(7, "Ana", "/pantalla Solo en pantalla")
        waitFor("screen only") { UiTree.all(root()).any { UiTree.text(it) == "Solo en pantalla" } }
        idle(1000)
        assertEquals(2, sent("sendPhoto", "Ticket impreso").size)
    }

    @Test
    fun preferencesShapeNoticeSlideIdleLockOverlayAndFocus() {
        app.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(PREF_LOCK_IDLE_SECONDS, 5)
            .putInt(PREF_NOTICE_MAX_LINES, 1).putFloat(PREF_NOTICE_FONT_SCALE, 1.5f).putLong(PREF_OVERLAY_TIMEOUT_MS, 3000).commit()
        start()
        pair()
        UiTree.focus(UiTree.require(root(), "❤️"), true)
        idle(0)
        assertTrue(UiTree.all(root()).any { UiTree.text(it) == "❤️" && UiTree.prop(it, semantics.SemanticsProps.selected) == true })
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        server.postPhoto(7, "Ana", jpeg.toByteArray(), "En la playa")
        waitFor("photo") { has("En la playa") }
        click("En la playa")
        val overlay = { UiTree.all(root()).any { UiTree.text(it) == "En la playa" && UiTree.prop(it, semantics.SemanticsProps.role) == "Dialog" } }
        assertTrue(overlay())
        idle(3000)
        assertTrue(!overlay())
        server.postText(7, "Ana", "Mañana vamos a comer todos juntos a casa de la abuela y luego al parque")
        val msg = { kiosk.telegramManager.messages.value.firstOrNull() }
        // Finds the bitmap shown for the newest message by matching its content description to the
        // message text.
        val slide = { UiTree.all(root()).firstNotNullOfOrNull { n -> (UiTree.prop(n, material.Ui.image) as Bitmap?)?.takeIf { UiTree.prop(n, semantics.SemanticsProps.contentDescription) == msg()?.text } } }
        waitFor("notice") { slide() != null }
        assertTrue(!has("En la playa"))
        val m = msg()!!
        // The slide must equal one rendered with the saved scale and line limit and differ from
        // one rendered with 1f and 7 lines, so the preferences reach the renderer. After idling
        // for the configured five seconds, the photo frame returns while the slide is still
        // present.
        assertTrue(slide()!!.sameAs(renderNoticeSlideBitmap(m.text, m.sender, m.dateStr, 1.5f, 1)))
        assertTrue(!slide()!!.sameAs(renderNoticeSlideBitmap(m.text, m.sender, m.dateStr, 1f, 7)))
        idle(5000)
        assertTrue(has("En la playa") && slide() != null)
    }

    @Test
    fun callRequestAndReadConfirmation() {
        start()
        pair()
        click(str(R.string.btn_call_request_action))
        waitFor("call request") { sent("sendMessage", "Llámame").isNotEmpty() }
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == str(R.string.toast_call_requested) }
        server.postText(7, "Ana", "¿Has comido?")
        waitFor("notice") { has(str(R.string.btn_confirm_read)) }
        click(str(R.string.btn_confirm_read))
        waitFor("read confirmation") { sent("sendMessage", "Mensaje leído: «¿Has comido?»").isNotEmpty() }
    }
}
