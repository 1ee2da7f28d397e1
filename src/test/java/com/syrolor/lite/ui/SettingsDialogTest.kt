/*
 * Robolectric tests that drive MainActivity's settings dialog through the UiTree semantics
 * helpers. They check that preferences survive an activity restart, that a printer found by a
 * Bluetooth scan receives a test ticket, that a bot pairing PIN is renewed or kept after a network
 * error, and that photos can be deleted one at a time or all at once. Each test instance starts a
 * local BotApiServer and writes its base URL into TelegramManager's preferences before any
 * activity exists. Helpers that act on the screen find a node by its visible text and then run due
 * main-looper work, so the next lookup sees the updated tree.
 */
package com.syrolor.lite.ui

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.syrolor.lite.MainActivity
import com.syrolor.lite.R
import com.syrolor.lite.photos.FamilyPhotoManager
import com.syrolor.lite.telegram.TelegramManager
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import material.Ui
import material.UiTree
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import semantics.SemanticsProps
import telegram.BotApiServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsDialogTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * This runs at construction, and JUnit builds a new instance for each test, so each test gets
     * a fresh server; commit() writes synchronously, so the URL is stored before launch reads it.
     */
    private val server = BotApiServer().start().also {
        ctx.getSharedPreferences(TelegramManager.PREFS, 0).edit().putString(TelegramManager.KEY_BASE_URL, it.baseUrl).commit()
    }
    /**
     * launch replaces this controller, and the After hook shuts down whichever one is current,
     * including the second activity after a restart.
     */
    private var activity = Robolectric.buildActivity(MainActivity::class.java)

    @After fun stop() {
        activity.pause().stop().destroy()
        // The PIN test stops the server itself, so any failure of a second stop is swallowed here.
        runCatching { server.stop() }
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it; idle() }
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun node(text: String) = UiTree.require(UiTree.root(activity.get()), text)
    private fun prop(text: String, key: semantics.SemanticsKey) = UiTree.prop(node(text), key)
    private fun click(text: String) = UiTree.click(node(text)).also { idle() }
    private fun openSettings() = click(ctx.getString(R.string.settings_title))
    /**
     * Returns the first node that carries a Bitmap image, which is the photo frame, or null when
     * the screen shows no photo.
     */
    private fun frame() = UiTree.all(UiTree.root(activity.get())).mapNotNull { UiTree.prop(it, Ui.image) as Bitmap? }.firstOrNull()
    /**
     * Polls up to 300 times, sleeping 10 ms of real time and advancing the looper 10 ms each
     * round, so work on other threads has about three seconds to post a toast; it returns the
     * whole toast text.
     */
    private fun awaitToast(prefix: String): String {
        repeat(300) {
            ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith(prefix) }?.let { return it }
            Thread.sleep(10)
            idle(10)
        }
        throw AssertionError("No toast \"$prefix\"; last: ${ShadowToast.getTextOfLatestToast()}")
    }

    @Test fun preferencesSurviveARestartAndChangeTheScreen() {
        // One white 8x8 photo gives the restarted screen a frame whose pixel shows the brightness
        // setting.
        runBlocking { FamilyPhotoManager(ctx).savePhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }, "Ana", "12:00", "") }
        launch()
        val keptOn = { activity.get().window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0 }
        assertTrue(keptOn())
        openSettings()
        click("Evitar que la pantalla se apague")
        assertFalse(keptOn())
        UiTree.type(node("Líneas máximas"), "3")
        UiTree.type(node("Bloqueo por inactividad"), "30")
        // A negative value must not replace the 30 typed before; the reload below checks that 30
        // was kept.
        UiTree.type(node("Bloqueo por inactividad"), "-5")
        UiTree.slide(node("Brillo de las fotos"), 0.5f)
        idle()
        click("Idioma: Español")
        val sounds = mutableListOf<Any>()
        // Each data source the sound test prepares is recorded, and 100 is the duration the shadow
        // player reports for it.
        ShadowMediaPlayer.setMediaInfoProvider { sounds += it; ShadowMediaPlayer.MediaInfo(100, 0) }
        click(ctx.getString(R.string.settings_sound_test))
        assertEquals(1, sounds.size)
        click(ctx.getString(R.string.settings_btn_save_return))
        assertNull(UiTree.find(UiTree.root(activity.get()), "Preferencias"))
        activity.pause().stop().destroy()
        launch()
        assertFalse(keptOn())
        // White is 255 per channel, so at brightness 0.5 the red channel is about 128, with 2
        // either way allowed.
        assertEquals(128.0, Color.red(frame()!!.getPixel(4, 4)).toDouble(), 2.0)
        openSettings()
        assertEquals(false, prop("Evitar que la pantalla se apague", SemanticsProps.toggleableState))
        assertEquals("3", prop("Líneas máximas", SemanticsProps.contentDescription))
        assertEquals("30", prop("Bloqueo por inactividad", SemanticsProps.contentDescription))
        assertEquals(0.5f, prop("Brillo de las fotos", SemanticsProps.progress))
        // The language entry now reads English, so the single click switched the language and the
        // choice was stored.
        node("Idioma: English")
    }

    /**
     * A write-without-response characteristic that keeps every value written to it, so the test
     * can measure what was printed; a null write throws.
     */
    class Paper : BluetoothGattCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"), PROPERTY_WRITE_NO_RESPONSE, 0) {
        val bytes = ByteArrayOutputStream()
        override fun setValue(value: ByteArray?) = super.setValue(value).also { bytes.write(value!!) }
    }

    @Test fun scanConnectAndTestTicketReachThePrinter() {
        val adapter = (ctx.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.also { shadowOf(it).setEnabled(true) }
        val paper = Paper()
        val printer = adapter.getRemoteDevice("00:11:22:33:44:01").also { d ->
            shadowOf(d).setName("GB01")
            val service = BluetoothGattService(UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb"), 0).apply { addCharacteristic(paper) }
            // The service appears only once a GATT connection is made, so discovery after
            // connecting finds the characteristic.
            shadowOf(d).setGattConnectionInterceptor { shadowOf(it).addDiscoverableService(service) }
        }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(printer, null, -50, 0))
        launch()
        openSettings()
        click(ctx.getString(R.string.settings_printer_btn_scan))
        node(ctx.getString(R.string.printer_scanning))
        click("GB01 (00:11:22:33:44:01)")
        // Status 0 is GATT success, and the 500 ms idle then gives discovery and the status line
        // time to update.
        shadowOf(printer).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED)
        idle(500)
        node(ctx.getString(R.string.printer_connected) + ": GB01")
        click(ctx.getString(R.string.settings_printer_btn_test))
        awaitToast("Ticket de prueba impreso")
        // More than 1000 bytes must reach the characteristic for the test ticket.
        assertTrue(paper.bytes.size() > 1000)
    }

    @Test fun newPairingPinIsShownOrANetworkErrorToasted() {
        launch()
        openSettings()
        UiTree.type(node("Servidor del bot"), server.baseUrl)
        UiTree.type(node("Token del bot"), "T0K")
        idle()
        click("Guardar conexión")
        assertEquals("T0K", activity.get().telegramManager.botToken)
        click("Nuevo PIN")
        // The PIN is whatever follows the colon in the toast, and the settings screen must show
        // the same value.
        val pin = awaitToast("Nuevo PIN generado: ").substringAfter(": ")
        node(ctx.getString(R.string.settings_pairing_code_title) + ": " + pin)
        node(ctx.getString(R.string.telegram_active))
        // With the server gone, the next renewal fails, and the old PIN must stay on screen.
        server.stop()
        click("Nuevo PIN")
        awaitToast("Error de red al renovar el PIN")
        node(ctx.getString(R.string.settings_pairing_code_title) + ": " + pin)
    }

    @Test fun clearingPhotosEmptiesTheFrame() {
        runBlocking {
            val photos = FamilyPhotoManager(ctx)
            // Two photos are saved 5 ms apart.
            listOf("Ana", "Luis").forEach { photos.savePhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), it, "12:00", ""); Thread.sleep(5) }
        }
        launch()
        assertNotNull(frame())
        openSettings()
        node("Fotos y vídeos: 2")
        click("Borrar la última foto")
        node("Fotos y vídeos: 1")
        click("Borrar todas las fotos")
        click("Cancelar")
        node("Fotos y vídeos: 1")
        click("Borrar todas las fotos")
        click("Sí, borrar todo")
        // The toast counts only what the confirmed clear removed, which is one item.
        assertEquals("Se eliminaron 1 fotos y vídeos", ShadowToast.getTextOfLatestToast())
        node("Fotos y vídeos: 0")
        click(ctx.getString(R.string.settings_btn_save_return))
        // After returning, no node carries a Bitmap, so the frame is empty.
        assertNull(frame())
    }
}
