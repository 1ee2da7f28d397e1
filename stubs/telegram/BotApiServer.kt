// Stand-in for the Telegram Bot API server on loopback: keeps what the app sends (messages, photos, videos, documents)
// and serves as getUpdates what a family member posts (text, photo, video); files are served under /file/bot<token>/.
package telegram

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class BotApiServer(port: Int = 0) {
    /** One request the app made: method, chat, text or caption, and the uploaded file if any. */
    class Sent(val method: String, val chatId: String, val text: String, val fileName: String?, val bytes: ByteArray?)

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val updates = mutableListOf<Pair<Long, String>>()
    private val files = HashMap<String, ByteArray>()
    private var nextId = 1L
    val sent = CopyOnWriteArrayList<Sent>()
    val port: Int get() = http.address.port
    val baseUrl: String get() = http.address.address.hostAddress.let { if (':' in it) "http://[$it]:$port" else "http://$it:$port" }

    init {
        http.executor = Executors.newCachedThreadPool { Thread(it, "bot-api").apply { isDaemon = true } }
        http.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
    }

    fun start(): BotApiServer = apply { http.start() }

    fun stop() = http.stop(0)

    fun sent(method: String): List<Sent> = sent.filter { it.method == method }

    fun postText(chatId: Long, from: String, text: String) = post(chatId, from, "\"text\":${q(text)}")

    fun postPhoto(chatId: Long, from: String, jpeg: ByteArray, caption: String = "") {
        val id = addFile(jpeg)
        post(chatId, from, "\"photo\":[{\"file_id\":${q(id)},\"file_unique_id\":${q(id)},\"width\":640,\"height\":480,\"file_size\":${jpeg.size}}],\"caption\":${q(caption)}")
    }

    fun postVideo(chatId: Long, from: String, mp4: ByteArray, caption: String = "") {
        val id = addFile(mp4)
        post(chatId, from, "\"video\":{\"file_id\":${q(id)},\"file_unique_id\":${q(id)},\"width\":640,\"height\":480,\"duration\":6,\"file_size\":${mp4.size}},\"caption\":${q(caption)}")
    }

    @Synchronized
    private fun addFile(bytes: ByteArray): String = "file${nextId++}".also { files[it] = bytes }

    @Synchronized
    private fun post(chatId: Long, from: String, content: String) {
        val id = nextId++
        updates.add(id to "{\"update_id\":$id,\"message\":{\"message_id\":$id,\"date\":${System.currentTimeMillis() / 1000}," +
            "\"chat\":{\"id\":$chatId,\"type\":\"private\"},\"from\":{\"id\":$chatId,\"is_bot\":false,\"first_name\":${q(from)}},$content}}")
    }

    @Synchronized
    private fun pendingUpdates(offset: Long): String {
        // Answers at once with every update at or above offset, ignoring timeout and limit;
        // Telegram's getUpdates waits up to timeout seconds for new updates and returns at most
        // limit updates, 100 by default.
        updates.removeAll { it.first < offset }
        return updates.joinToString(",", "[", "]") { it.second }
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        if (path.startsWith("/file/")) {
            val bytes = synchronized(this) { files[path.substringAfterLast('/')] }
            if (bytes == null) return reply(ex, 404, "{\"ok\":false,\"error_code\":404,\"description\":\"Not Found\"}")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.write(bytes)
            return
        }
        val p = params(ex)
        val chat = p["chat_id"]?.first ?: ""
        // Only the last path segment picks the method, so any bot token is accepted, where
        // Telegram answers a bad token with 401 Unauthorized.
        when (val method = path.substringAfterLast('/')) {
            "getMe" -> ok(ex, "{\"id\":1,\"is_bot\":true,\"first_name\":\"Kiosk\",\"username\":\"kiosk_bot\"}")
            "getUpdates" -> ok(ex, pendingUpdates(p["offset"]?.first?.toLongOrNull() ?: 0))
            "getFile" -> {
                val id = p["file_id"]?.first ?: ""
                if (synchronized(this) { id in files }) ok(ex, "{\"file_id\":${q(id)},\"file_path\":\"files/$id\"}")
                else reply(ex, 400, "{\"ok\":false,\"error_code\":400,\"description\":\"Bad Request: invalid file_id\"}")
            }
            "sendMessage", "sendPhoto", "sendVideo", "sendDocument" -> {
                val file = p.values.firstOrNull { it.second != null }
                sent.add(Sent(method, chat, p["text"]?.first ?: p["caption"]?.first ?: "", file?.first, file?.second))
                // The result holds only message_id, date and chat id, where Telegram returns the
                // whole sent Message; a missing chat_id or text is taken here rather than refused
                // with 400.
                ok(ex, "{\"message_id\":${synchronized(this) { nextId++ }},\"date\":${System.currentTimeMillis() / 1000},\"chat\":{\"id\":$chat}}")
            }
            else -> reply(ex, 404, "{\"ok\":false,\"error_code\":404,\"description\":\"Not Found: method not found\"}")
        }
    }

    /** Query, urlencoded or multipart fields: name to (text, or file name) and the file bytes for file parts. */
    private fun params(ex: HttpExchange): Map<String, Pair<String, ByteArray?>> {
        val out = HashMap<String, Pair<String, ByteArray?>>()
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        fun form(s: String?) = s?.split('&')?.filter { '=' in it }?.forEach {
            out[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('='), "UTF-8") to null
        }
        form(ex.requestURI.rawQuery)
        // A JSON body, which Telegram also accepts, is read here as a urlencoded form.
        if (type.startsWith("multipart/form-data")) {
            val raw = String(body, Charsets.ISO_8859_1)
            for (part in raw.split("--" + type.substringAfter("boundary=").trim('"'))) {
                val headerEnd = part.indexOf("\r\n\r\n")
                if (headerEnd < 0) continue
                val headers = part.substring(0, headerEnd)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
                val content = part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
                val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                out[name] = if (fileName != null) fileName to content else String(content, Charsets.UTF_8) to null
            }
        } else form(String(body, Charsets.UTF_8))
        return out
    }

    private fun ok(ex: HttpExchange, result: String) = reply(ex, 200, "{\"ok\":true,\"result\":$result}")

    private fun reply(ex: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun q(s: String) = buildString {
        append('"')
        s.forEach { c ->
            when {
                c == '"' || c == '\\' -> append('\\').append(c)
                c < ' ' -> append("\\u%04x".format(c.code))
                else -> append(c)
            }
        }
        append('"')
    }
}
