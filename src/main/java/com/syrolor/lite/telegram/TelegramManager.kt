// Telegram Bot API client (HttpURLConnection): PIN pairing of family chats, polling of their messages, photos and videos, and the kiosk's sends back.
package com.syrolor.lite.telegram

import android.content.Context
import android.graphics.BitmapFactory
import com.syrolor.lite.photos.FamilyPhotoManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TelegramManager(
    context: Context,
    val photoManager: FamilyPhotoManager = FamilyPhotoManager(context)
) {
    /**
     * One file part of a multipart request: the form field it goes under, the filename given in
     * its Content-Disposition, and the raw bytes that post writes into the body.
     */
    private class Upload(val field: String, val fileName: String, val bytes: ByteArray)

    /**
     * Holds the base URL, the token, the PIN, the paired chat ids and the getUpdates offset, so
     * the pairing and the polling position survive a restart.
     */
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the others.
     * Dispatchers.IO carries the blocking HttpURLConnection calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The one polling loop. startPolling checks it so that a second loop is never started.
     */
    private var pollJob: Job? = null

    var baseUrl: String
        get() = prefs.getString(KEY_BASE_URL, null) ?: DEFAULT_BASE_URL
        set(value) = prefs.edit().putString(KEY_BASE_URL, value.trimEnd('/')).apply()
    /**
     * Empty until set. It is spliced into every API URL and every file-download URL.
     */
    var botToken: String
        get() = prefs.getString(KEY_TOKEN, null) ?: ""
        set(value) = prefs.edit().putString(KEY_TOKEN, value).apply()

    /**
     * Written only by post: true once a response body has been read, even one whose ok is false;
     * false on any exception.
     */
    private val _isOnline = MutableStateFlow(false)
    val isOnline: StateFlow<Boolean> = _isOnline.asStateFlow()
    /**
     * The saved PIN, or on first run a fresh one, which newPin also saves.
     */
    private val _pairingPin = MutableStateFlow(prefs.getString(KEY_PIN, null) ?: newPin())
    val pairingPin: StateFlow<String> = _pairingPin.asStateFlow()
    /**
     * SharedPreferences has no set of longs, so the chat ids are stored as strings and mapped back
     * to Long here. The getStringSet call has a non-null default.
     */
    private val _pairedChats = MutableStateFlow(prefs.getStringSet(KEY_CHATS, emptySet())!!.map { it.toLong() }.toSet())
    val pairedChats: StateFlow<Set<Long>> = _pairedChats.asStateFlow()
    private val _messages = MutableStateFlow<List<TelegramMessage>>(emptyList())
    /** Family text messages, newest first (last 30). */
    val messages: StateFlow<List<TelegramMessage>> = _messages.asStateFlow()
    /**
     * With no replay, an emit with no collector is simply lost. The extra buffer lets emit return
     * at once while up to eight knocks wait for a slow collector.
     */
    private val _knockRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    val knockRequests: Flow<Unit> = _knockRequests.asSharedFlow()

    /**
     * "%06d" zero-pads, so 42 becomes "000042"; every PIN is six digits from 000000 to 999999. It
     * is saved at once, so the same PIN is shown after a restart.
     */
    private fun newPin(): String = "%06d".format(Random.nextInt(1_000_000)).also { prefs.edit().putString(KEY_PIN, it).apply() }

    fun startPolling() {
        // Repeated calls do nothing while a loop is running.
        if (pollJob?.isActive == true) return
        pollJob = scope.launch {
            // Waits 1 s after a round that got a result array, even an empty one, and 5 s after a
            // failed round. The server-side long poll already does most of the waiting.
            while (isActive) delay(if (pollOnce()) 1000 else 5000)
        }
    }

    fun stopPolling() {
        // The loop ends at its next suspension point. Resetting pollJob lets startPolling launch a
        // fresh loop later.
        pollJob?.cancel()
        pollJob = null
    }

    /** One getUpdates round from the saved offset; each update is handled, then the offset moves past it. */
    suspend fun pollOnce(): Boolean = withContext(Dispatchers.IO) {
        // Starts at 0 on the first run. After that it holds the last handled update_id + 1, which
        // tells getUpdates to skip everything already seen.
        val offset = prefs.getLong(KEY_OFFSET, 0)
        // timeout "20" asks the server to hold the request up to 20 s for new updates. The 30 s
        // read timeout leaves room so that this wait does not trip it.
        val result = post("getUpdates", mapOf("offset" to "$offset", "timeout" to "20"), null, 30_000)
            ?.optJSONArray("result") ?: return@withContext false
        for (i in 0 until result.length()) {
            val update = result.getJSONObject(i)
            // Updates without a "message" (edits and other kinds) are skipped but still advance
            // the offset. The message is handled before the offset is saved, so a crash in the
            // middle replays it on the next round.
            update.optJSONObject("message")?.let { handleMessage(update.getLong("update_id"), it) }
            prefs.edit().putLong(KEY_OFFSET, update.getLong("update_id") + 1).apply()
        }
        true
    }

    /**
     * A chat that is not paired only gets a pairing reply. Content from a paired chat is
     * dispatched by its kind: photo, video, knock command, screen-only text, or plain text.
     */
    private suspend fun handleMessage(updateId: Long, msg: JSONObject) {
        val chatId = msg.getJSONObject("chat").getLong("id")
        val text = msg.optString("text").trim()
        if (chatId !in _pairedChats.value) {
            // Accepts the bare PIN or "/start PIN": "/start 123456" becomes "123456" after the
            // prefix is removed and the text trimmed.
            if (text.removePrefix("/start").trim() == _pairingPin.value) {
                _pairedChats.value = _pairedChats.value + chatId
                prefs.edit().putStringSet(KEY_CHATS, _pairedChats.value.map { it.toString() }.toSet()).apply()
                send(chatId, "sendMessage", mapOf("text" to "✅ ¡Vinculado! Ya puedes enviar mensajes, fotos y vídeos."))
            } else {
                send(chatId, "sendMessage", mapOf("text" to "🔒 Envía el PIN de vinculación que aparece en la pantalla."))
            }
            // Neither the PIN message nor anything else from an unpaired chat reaches the screen.
            return
        }
        val from = msg.optJSONObject("from")
        // optString gives "" for a missing name, so the filter drops it. A sender with only a
        // first name gets just that name, and one with neither gets "Familia".
        val sender = listOf(from?.optString("first_name"), from?.optString("last_name"))
            .filter { !it.isNullOrBlank() }.joinToString(" ").ifBlank { "Familia" }
        // The Telegram date is in Unix seconds, so it is multiplied by 1000 for Date. It is shown
        // as HH:mm in the device's time zone; a missing date gives 0, the epoch.
        val dateStr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(msg.optLong("date") * 1000))
        val caption = msg.optString("caption")
        val photos = msg.optJSONArray("photo")
        // Round video notes and animations are saved as videos too. The first of the three that is
        // present wins.
        val video = msg.optJSONObject("video") ?: msg.optJSONObject("video_note") ?: msg.optJSONObject("animation")
        // The order decides: media first, then knock commands, then screen-only text, then plain
        // text. Any other "/" command is dropped.
        when {
            photos != null && photos.length() > 0 -> {
                // Telegram lists photo sizes from smallest to largest, so the last entry is the
                // best quality. A failed download, or bytes that do not decode, drops the photo
                // without a reply.
                val bytes = download(photos.getJSONObject(photos.length() - 1).getString("file_id")) ?: return
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { photoManager.savePhoto(it, sender, dateStr, caption) }
            }
            video != null -> download(video.getString("file_id"))?.let { photoManager.saveVideo(it, sender, dateStr, caption) }
            // A case-insensitive prefix match, so "Toc toc, ¿estás?" counts as a knock.
            text.lowercase().let { it.startsWith("/toctoc") || it.startsWith("toc toc") || it.startsWith("/knock") } ->
                _knockRequests.emit(Unit)
            // "/pantalla Hola" is kept as "Hola" with the extra true argument that plain text
            // messages leave out.
            text.startsWith(SCREEN_ONLY) -> addMessage(TelegramMessage(updateId, sender, text.removePrefix(SCREEN_ONLY).trim(), dateStr, null, true))
            text.isNotEmpty() && !text.startsWith("/") -> addMessage(TelegramMessage(updateId, sender, text, dateStr, null))
        }
    }

    private fun addMessage(m: TelegramMessage) {
        // Newest first, capped at 30, so the 31st-newest message falls off.
        _messages.value = (listOf(m) + _messages.value).take(30)
    }

    private fun download(fileId: String): ByteArray? {
        // Two steps: getFile turns the file_id into a server path, and the bytes are then fetched
        // from /file/bot<token>/<path>. A failure at either step gives null. Only the first step
        // updates isOnline.
        val path = post("getFile", mapOf("file_id" to fileId))?.optJSONObject("result")?.optString("file_path") ?: return null
        return try {
            val c = URL("$baseUrl/file/bot$botToken/$path").openConnection() as HttpURLConnection
            c.connectTimeout = 15_000
            c.readTimeout = 60_000
            c.inputStream.use { it.readBytes() }
        } catch (_: Exception) {
            null
        }
    }

    /** A new PIN once the bot answers getMe; null when the server cannot be reached. */
    suspend fun requestPairingPin(): String? = withContext(Dispatchers.IO) {
        // If getMe fails, the old PIN stays shown and valid. Chats that are already paired stay
        // paired either way.
        post("getMe", emptyMap()) ?: return@withContext null
        // newPin saves the PIN; setting the flow makes it show on screen at once.
        newPin().also { _pairingPin.value = it }
    }

    /**
     * Empty bytes send the affection message instead of a photo. timeoutMs = true bounds the request by the short
     * timeout, as the kiosk waits on it with the status on screen.
     */
    suspend fun sendPhotoConfirmation(photoBytes: ByteArray, timeoutMs: Boolean = false): Boolean {
        val timeout = if (timeoutMs) SHORT_TIMEOUT else LONG_TIMEOUT
        return if (photoBytes.isEmpty()) toAll("sendMessage", mapOf("text" to AFFECTION_TEXT), null, timeout)
        else toAll("sendPhoto", mapOf("caption" to "📸 ¡Estoy bien! Foto de comprobación"), Upload("photo", "confirmacion.jpg", photoBytes), timeout)
    }

    suspend fun sendVideoConfirmation(file: File): Boolean =
        toAll("sendVideo", mapOf("caption" to "🎥 Videomensaje para la familia"), Upload("video", file.name, file.readBytes()), LONG_TIMEOUT)

    /** The preview goes as a photo and the PDF as a document; a null file is skipped. */
    suspend fun sendTicketCopy(pdf: File?, preview: File?, sender: String): Boolean {
        val caption = mapOf("caption" to "🧾 Ticket impreso: mensaje de $sender")
        // listOfNotNull drops the files that are missing. The preview is sent before the PDF.
        val results = listOfNotNull(
            preview?.let { toAll("sendPhoto", caption, Upload("photo", it.name, it.readBytes()), LONG_TIMEOUT) },
            pdf?.let { toAll("sendDocument", caption, Upload("document", it.name, it.readBytes()), LONG_TIMEOUT) }
        )
        // With both files null nothing is sent, and the result is false rather than true.
        return results.isNotEmpty() && results.all { it }
    }

    suspend fun sendCallRequest(): Boolean =
        toAll("sendMessage", mapOf("text" to "📞 ¡Llámame cuando puedas! Quiero hablar contigo."), null, SHORT_TIMEOUT)

    suspend fun sendReadConfirmation(message: TelegramMessage): Boolean =
        toAll("sendMessage", mapOf("text" to "✅ Mensaje leído: «${message.text.take(60)}»"), null, SHORT_TIMEOUT)

    /** Sends to every paired chat; true only when there is one and each accepted it. */
    private suspend fun toAll(method: String, fields: Map<String, String>, upload: Upload?, timeout: Int): Boolean =
        withContext(Dispatchers.IO) {
            val chats = _pairedChats.value
            // map runs the send for every chat before all checks the results, so one failing chat
            // does not stop delivery to the rest.
            chats.isNotEmpty() && chats.map { send(it, method, fields, upload, timeout) }.all { it }
        }

    private fun send(chatId: Long, method: String, fields: Map<String, String>, upload: Upload? = null, timeout: Int = SHORT_TIMEOUT) =
        post(method, fields + ("chat_id" to chatId.toString()), upload, timeout) != null

    /** POSTs form fields (multipart when a file goes along); the answer when the server says ok, else null. */
    private fun post(method: String, fields: Map<String, String>, upload: Upload? = null, timeout: Int = SHORT_TIMEOUT): JSONObject? {
        return try {
            val c = URL("$baseUrl/bot$botToken/$method").openConnection() as HttpURLConnection
            // The same limit applies to connecting and to reading the answer.
            c.connectTimeout = timeout
            c.readTimeout = timeout
            c.requestMethod = "POST"
            c.doOutput = true
            val body = if (upload == null) {
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // Only the values are percent-encoded, as UTF-8; a space becomes "+", so
                // "text=Hola mundo" goes out as "text=Hola+mundo".
                fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray()
            } else {
                // The boundary changes with nanoTime on each request. It separates the parts, so
                // it must not occur inside any part.
                val boundary = "----kiosk${System.nanoTime()}"
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                ByteArrayOutputStream().apply {
                    // Each text field is its own part, written raw with no encoding, as UTF-8
                    // bytes.
                    fields.forEach { (k, v) -> write("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n".toByteArray()) }
                    // The content type is guessed from the file extension: "confirmacion.jpg"
                    // gives image/jpeg. An unknown extension falls back to octet-stream.
                    val type = URLConnection.guessContentTypeFromName(upload.fileName) ?: "application/octet-stream"
                    write("--$boundary\r\nContent-Disposition: form-data; name=\"${upload.field}\"; filename=\"${upload.fileName}\"\r\nContent-Type: $type\r\n\r\n".toByteArray())
                    write(upload.bytes)
                    // The closing boundary, with its trailing "--", ends the multipart body.
                    write("\r\n--$boundary--\r\n".toByteArray())
                }.toByteArray()
            }
            // The body is already built in memory, so its exact length is sent as Content-Length
            // and the connection does not buffer or chunk it.
            c.setFixedLengthStreamingMode(body.size)
            c.outputStream.use { it.write(body) }
            // For a status of 400 or more, inputStream throws, so the JSON error is read from
            // errorStream instead. A null errorStream leaves answer null.
            val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
            val answer = stream?.use { JSONObject(it.readBytes().toString(Charsets.UTF_8)) }
            // Reached only if the body parsed. A body that is not JSON throws and goes to the
            // catch branch instead.
            _isOnline.value = true
            // optBoolean gives false when "ok" is missing, so such answers count as failures.
            answer?.takeIf { it.optBoolean("ok") }
        } catch (_: Exception) {
            // No connection, a timeout or an unparsable body all mark the bot offline and give
            // null.
            _isOnline.value = false
            null
        }
    }

    companion object {
        const val PREFS = "telegram_prefs"
        const val KEY_BASE_URL = "base_url"
        const val KEY_TOKEN = "bot_token"
        const val DEFAULT_BASE_URL = "https://api.telegram.org"
        private const val KEY_PIN = "pairing_pin"
        private const val KEY_CHATS = "paired_chats"
        private const val KEY_OFFSET = "update_offset"
        /**
         * The prefix that marks a text as screen-only; handleMessage strips it.
         */
        private const val SCREEN_ONLY = "/pantalla"
        /**
         * Short for sends that the kiosk waits on with a status shown; long for file uploads.
         */
        private const val SHORT_TIMEOUT = 10_000
        private const val LONG_TIMEOUT = 60_000
        const val AFFECTION_TEXT = "❤️ ¡Te mando un abrazo muy fuerte! Estoy bien."
    }
}
