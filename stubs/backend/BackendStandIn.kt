package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress

/**
 * Stand-in for the app's fleet backend, which commands tracking devices and can't be had here. It
 * is an HTTP server on 127.0.0.1 (OkHttp's MockWebServer) that keeps JSON records by path: GET
 * answers the record stored under the path and its query (or under the bare path), POST, PUT and
 * PATCH store the body they send under that key and answer with it (a multipart form as an object
 * of its fields: a text part's value, a file part's file name), DELETE removes the record. A POST
 * creates: it adds the fields it sends to the record kept under the key, if any, and answers 201
 * Created. A query sent by POST (a search) answers the record kept under "POST path" with 200 and
 * stores nothing. A path with no record answers 404 with a message. The records come from the data
 * file the caller gives; nothing here knows any answer, so a payment stays unpaid unless a record
 * that the caller stores says otherwise.
 *
 * It also stands in for the live server that the login answers name as `anycable_url`: a socket at
 * /cable (ws://127.0.0.1:port/cable) that speaks ActionCable's JSON. It greets with a welcome, confirms
 * a `subscribe` command for its identifier, then sends that subscriber each message of the array
 * stored under "cable/<channel>?<the identifier's other fields>" (or under "cable/<channel>"), each
 * wrapped with the identifier. It keeps the identifier of each subscribe it confirms (`subscribed`).
 *
 * Start: `java -cp <classpath> backend.BackendStandInKt stubs/backend/sample-data.json [port]`.
 */
class BackendStandIn(records: JsonObject) : Dispatcher() {
    private val store = LinkedHashMap<String, JsonElement>()
    private val server = MockWebServer()

    init {
        records.entrySet().forEach { (key, value) -> store[key.removePrefix("/")] = value }
        server.dispatcher = this
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL the app is pointed at. */
    fun start(port: Int = 0): String {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return server.url("/").toString()
    }

    fun stop() = server.shutdown()

    /** The identifiers of the socket's subscribe commands, in the order they came. */
    val subscribed: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** The record under a key, as the app's calls left it. */
    fun record(key: String): JsonElement? = synchronized(store) { store[key.removePrefix("/")] }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return answer(400, message("No url"))
        val path = url.encodedPath.removePrefix("/")
        val key = url.encodedQuery?.let { "$path?$it" } ?: path
        if (path == "cable" && request.getHeader("Upgrade").equals("websocket", true)) return MockResponse().withWebSocketUpgrade(LiveSocket())
        return synchronized(store) {
            when (request.method) {
                "GET" -> (store[key] ?: store[path])?.let { answer(200, it) }
                "POST", "PUT", "PATCH" -> (store["${request.method} $key"] ?: store["${request.method} $path"])
                    ?.let { answer(200, it) } ?: kept(request, key).also { store[key] = it }
                    .let { answer(if (request.method == "POST") 201 else 200, it) }
                "DELETE" -> store.remove(key)?.let { answer(200, it) }
                else -> return answer(405, message("Method not allowed"))
            } ?: answer(404, message("Nothing stored under /$key"))
        }
    }

    /** What a POST, PUT or PATCH leaves under the key: a POST adds the fields it sends to a record kept there. */
    private fun kept(request: RecordedRequest, key: String): JsonElement {
        val sent = sent(request)
        val before = store[key]
        if (request.method != "POST" || before !is JsonObject || sent !is JsonObject) return sent
        return before.deepCopy().apply { sent.entrySet().forEach { (name, value) -> add(name, value) } }
    }

    private fun sent(request: RecordedRequest): JsonElement {
        val boundary = request.getHeader("Content-Type")?.takeIf { it.startsWith("multipart/") }
            ?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() }
        if (boundary != null) return JsonObject().apply {
            val reader = MultipartReader(request.body, boundary)
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val file = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                addProperty(name, file ?: part.body.readUtf8())
            }
        }
        val body = request.body.readUtf8()
        if (body.isEmpty()) return JsonObject()
        return try {
            JsonParser.parseString(body)
        } catch (e: Exception) {
            JsonPrimitive(body)
        }
    }

    /** One subscriber's socket to the live server. */
    private inner class LiveSocket : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(JsonObject().apply { addProperty("type", "welcome") }.toString())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val command = JsonParser.parseString(text).asJsonObject
            if (command["command"]?.asString != "subscribe") return
            val identifier = command["identifier"].asString.also { subscribed += it }
            val fields = JsonParser.parseString(identifier).asJsonObject
            val channel = "cable/" + fields.remove("channel")?.asString
            val query = fields.entrySet().joinToString("&") { (name, value) -> "$name=" + (if (value.isJsonPrimitive) value.asString else value) }
            webSocket.send(JsonObject().apply { addProperty("identifier", identifier); addProperty("type", "confirm_subscription") }.toString())
            val messages = synchronized(store) { store["$channel?$query"] ?: store[channel] }
            messages?.asJsonArray?.forEach { webSocket.send(JsonObject().apply { addProperty("identifier", identifier); add("message", it) }.toString()) }
        }
    }

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    private fun answer(code: Int, body: JsonElement) = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(body.toString())

    companion object {
        fun fromFile(file: File) = BackendStandIn(JsonParser.parseString(file.readText()).asJsonObject)
    }
}

fun main(args: Array<String>) {
    val standIn = BackendStandIn.fromFile(File(args.getOrElse(0) { "stubs/backend/sample-data.json" }))
    println(standIn.start(args.getOrNull(1)?.toInt() ?: 8080))
}
