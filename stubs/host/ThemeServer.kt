// Host stand-in for the theme server (the real one can't be had): plain HTTP on 127.0.0.1 that
// serves GET /applications/retrocam/new_themes/<name> from the files of a folder (Thumbs.zip, N.zip).
package host

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class ThemeServer(private val folder: File) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /** Paths asked for, in order. */
    val requests = mutableListOf<String>()

    init {
        server.createContext("/applications/retrocam/new_themes/") { exchange ->
            val path = exchange.requestURI.path
            synchronized(requests) { requests.add(path) }
            val file = File(folder, path.substringAfterLast('/'))
            if (file.isFile) {
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
            } else {
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        server.start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)
}
