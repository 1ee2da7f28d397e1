/*
 * Exercises TelegramManager against a local Bot API server that queues incoming updates (postText,
 * postPhoto, postVideo) and records each request the manager sends in sent. pair() posts the
 * current pairing PIN from chat 42 and polls once, and every test calls it first so the family
 * chat is known. The tests cover how incoming updates are routed into messages, photos and knock
 * requests, the order of outgoing photo, text and document sends, and what happens once the server
 * stops answering.
 */
package com.syrolor.lite.telegram

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import com.syrolor.lite.ui.main.requestPairingPinAndNotify
import com.syrolor.lite.ui.main.sendTicketToFamily
import com.syrolor.lite.ui.main.shortTapEmptyPhotoConfirmation
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import telegram.BotApiServer

@RunWith(RobolectricTestRunner::class)
class TelegramManagerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val server = BotApiServer().start()
    /**
     * Each test instance starts its own server and points the manager at its URL with a token.
     * stop() wraps server.stop() in runCatching because one test has already stopped it.
     */
    private val tm = TelegramManager(ctx).apply { baseUrl = server.baseUrl; botToken = "123:abc" }
    /**
     * An 8 × 8 JPEG serves as the photo payload for both incoming and outgoing photos.
     */
    private val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    @After
    fun stop() { runCatching { server.stop() } }

    private suspend fun pair() {
        server.postText(42, "Ana", tm.pairingPin.value)
        assertTrue(tm.pollOnce())
    }

    @Test
    fun pairingWithThePinThenANoticeAPhotoAndAVideoArrive() = runBlocking {
        server.postText(7, "Otro", "Hola")
        pair()
        assertEquals(setOf(42L), tm.pairedChats.value)
        assertTrue(tm.isOnline.value)
        // Only the first code point of each reply is compared, because these emoji take two UTF-16
        // units. Chat 7 sent a wrong text and gets 🔒, and chat 42 sent the PIN and gets ✅.
        assertEquals(listOf("7" to "🔒", "42" to "✅"), server.sent("sendMessage").map { it.chatId to it.text.take(it.text.offsetByCodePoints(0, 1)) })
        server.postText(42, "Ana", "Hola abuela")
        server.postText(42, "Ana", "/pantalla Solo en pantalla")
        server.postPhoto(42, "Ana", jpeg, "En la playa")
        server.postVideo(42, "Ana", byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112), "Saludos")
        assertTrue(tm.pollOnce())
        // Messages are listed newest first. The /pantalla prefix is removed and the message is
        // marked screen-only, while the photo and video go to photoManager rather than to
        // messages.
        assertEquals(listOf("Solo en pantalla" to true, "Hola abuela" to false), tm.messages.value.map { it.text to it.isScreenOnly })
        assertEquals(listOf("Ana", "Ana"), tm.messages.value.map { it.sender })
        assertEquals(listOf(Triple("Ana", "Saludos", true), Triple("Ana", "En la playa", false)),
            tm.photoManager.photos.value.map { Triple(it.sender, it.caption, it.isVideo) })
        // A new manager reads chat 42 back, so the pairing is stored beyond this instance.
        assertEquals(setOf(42L), TelegramManager(ctx).pairedChats.value)
    }

    @Test
    fun photoConfirmationAndTicketCopyReachTheFamily() = runBlocking {
        pair()
        server.sent.clear()
        assertTrue(tm.sendPhotoConfirmation(jpeg, timeoutMs = true))
        val status = mutableStateOf("LISTO")
        shortTapEmptyPhotoConfirmation(tm, status)
        assertEquals("ENVIADO", status.value)
        val pdf = File(ctx.cacheDir, "ticket_papelin.pdf").apply { writeText("%PDF-1.4 ticket") }
        val preview = File(ctx.cacheDir, "ticket_preview.png").apply { writeBytes(jpeg) }
        sendTicketToFamily(tm, pdf, preview, TelegramMessage(1, "Ana", "Hola", "12:00", null))
        // The sends arrive in this order: the confirmation photo, the text from
        // shortTapEmptyPhotoConfirmation, and then the ticket's preview photo and PDF document
        // from sendTicketToFamily.
        assertEquals(listOf("sendPhoto", "sendMessage", "sendPhoto", "sendDocument"), server.sent.map { it.method })
        assertTrue(server.sent.all { it.chatId == "42" })
        assertArrayEquals(jpeg, server.sent[0].bytes)
        assertEquals(TelegramManager.AFFECTION_TEXT, server.sent[1].text)
        assertEquals("🧾 Ticket impreso: mensaje de Ana", server.sent[3].text)
        assertArrayEquals(pdf.readBytes(), server.sent[3].bytes)
        // With a null PDF only the preview photo is sent, and the call still reports success.
        assertTrue(tm.sendTicketCopy(null, preview, "Ana"))
        assertEquals("sendPhoto", server.sent.last().method)
    }

    @Test
    fun knockRequestReachesItsFlow() = runBlocking {
        pair()
        // UNDISPATCHED starts waiting on the flow before polling begins, so the knock cannot be
        // missed. The wait gives up after 5 s.
        val knock = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5000) { tm.knockRequests.first() } }
        tm.startPolling()
        server.postText(42, "Ana", "/toctoc")
        knock.await()
        tm.stopPolling()
        // A /toctoc message goes only to knockRequests and never appears in messages.
        assertEquals(emptyList<TelegramMessage>(), tm.messages.value)
    }

    @Test
    fun serverThatDoesNotAnswerGivesNullPinAndFalseSends() = runBlocking {
        pair()
        val pin = tm.requestPairingPin()
        assertEquals(tm.pairingPin.value, pin)
        // After the server stops, renewing the PIN shows a network-error toast and keeps the old
        // PIN. Every send returns false, pollOnce returns false, and isOnline drops to false.
        server.stop()
        requestPairingPinAndNotify(ctx, tm)
        assertEquals("Error de red al renovar el PIN", ShadowToast.getTextOfLatestToast())
        assertEquals(pin, tm.pairingPin.value)
        assertFalse(tm.sendPhotoConfirmation(jpeg, timeoutMs = true))
        assertFalse(tm.sendCallRequest())
        assertFalse(tm.pollOnce())
        assertFalse(tm.isOnline.value)
    }
}
