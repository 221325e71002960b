// Stands for the radio panel's REST server (the station's back office the app reads under
// ".../server/api/" and ".../server/public/"), which can't be had here. It serves the station
// 439 and its lists from the data files under panel/ on the class path, with "{{BASE}}" in them
// replaced by this server's own base URL, so every link in them points back here.
package panel

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

class PanelServer {
    private val server = MockWebServer()
    private var base = ""
    private val received = CopyOnWriteArrayList<RecordedRequest>()

    /** Every POST /api/mensajes received, in order. */
    val mensajes: List<RecordedRequest> get() = received

    /** When true every /api/ call answers 500. */
    @Volatile
    var fail = false

    /** Starts on 127.0.0.1 and returns the base URL http://127.0.0.1:port/ (the API is under api/). */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        base = "http://127.0.0.1:${server.port}/"
        return base
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: ""
        if (path.startsWith("/api/")) {
            if (fail) return MockResponse().setResponseCode(500).setBody("{\"error\":\"panel down\"}")
            if (request.method == "POST" && path == "/api/mensajes") {
                received.add(request)
                return json("{\"id\":${received.size}}")
            }
            // GET /api/<list>/<id> -> panel/<list>_<id>.json
            val parts = path.removePrefix("/api/").split("/")
            if (request.method == "GET" && parts.size == 2) text("${parts[0]}_${parts[1]}.json")?.let { return json(it) }
            return notFound()
        }
        return when {
            path == "/stream" -> IcyStream.response()
            path == "/track" -> IcyStream.track()
            path == "/rss" -> text("rss.xml")?.let { ok(Buffer().writeUtf8(it), "application/rss+xml; charset=utf-8") } ?: notFound()
            path == "/web" -> text("web.html")?.let { ok(Buffer().writeUtf8(it), "text/html; charset=utf-8") } ?: notFound()
            path == "/video" -> bytes("video.mp4")?.let { ok(it, "video/mp4") } ?: notFound()
            path.startsWith("/public/") -> bytes(path.removePrefix("/"))?.let {
                ok(it, if (path.endsWith(".gif")) "image/gif" else "image/png")
            } ?: notFound()
            else -> notFound()
        }
    }

    private fun bytes(name: String): Buffer? {
        if (name.contains("..")) return null
        val input = PanelServer::class.java.classLoader.getResourceAsStream("panel/$name") ?: return null
        return input.use { Buffer().readFrom(it) }
    }

    private fun text(name: String) = bytes(name)?.readUtf8()?.replace("{{BASE}}", base)

    private fun ok(body: Buffer, type: String) = MockResponse().setHeader("Content-Type", type).setBody(body)

    private fun json(body: String) = ok(Buffer().writeUtf8(body), "application/json; charset=utf-8")

    private fun notFound() = MockResponse().setResponseCode(404)
}
