// Stand-in for the app's servers, which are not reachable here: the ad-data server
// (ApiInterface.getServerAdsUsingAppKey) and the speed-test server (ApiInterface.getSpeedTestUrl,
// then the ping, download and upload that speedtest.* make). It listens on 127.0.0.1 only.
package app.server

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random

/**
 * GET  /app/getAds?appKey=KEY       the ad data: the JSON file given to start (404 without one)
 * GET  /speedtest/                  the speed-test configuration: {"download", "upload", "ping"} URLs
 *                                   that point back at this server
 * GET  /speedtest/download?size=N   N bytes
 * POST /speedtest/upload            reads the body and answers with its length
 * GET  /speedtest/ping              "pong"
 * Downloads and uploads move at LINK_MBPS, as over a link of that speed, so that a speed test's
 * samples see them in progress.
 */
object LocalServer {
    private val downloadSizes = listOf(1, 2, 3, 4).map { it * 1024 * 1024 }
    private const val UPLOAD_COUNT = 4
    private const val LINK_MBPS = 80
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /**
     * Starts the server on the port (0 picks a free one) and returns its base URL,
     * "http://127.0.0.1:PORT/". The speed-test configuration is at the base URL + "speedtest/".
     */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0, adDataFile: File? = null): String {
        // Small answers (pings) go out at once instead of waiting for the client's delayed ACK.
        System.setProperty("sun.net.httpserver.nodelay", "true")
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val baseUrl = "http://127.0.0.1:${httpServer.address.port}/"
        httpServer.createContext("/app/getAds") { exchange ->
            val appKey = query(exchange)["appKey"]
            when {
                appKey.isNullOrEmpty() -> send(exchange, 400, "appKey is missing".toByteArray())
                adDataFile == null || !adDataFile.isFile -> send(exchange, 404, "no ad data".toByteArray())
                else -> send(exchange, 200, adDataFile.readBytes(), "application/json")
            }
        }
        httpServer.createContext("/speedtest/") { exchange ->
            when (exchange.requestURI.path) {
                "/speedtest/" -> {
                    val config = mapOf(
                        "download" to downloadSizes.map { "${baseUrl}speedtest/download?size=$it" },
                        "upload" to List(UPLOAD_COUNT) { "${baseUrl}speedtest/upload" },
                        "ping" to listOf("${baseUrl}speedtest/ping")
                    )
                    send(exchange, 200, GsonBuilder().disableHtmlEscaping().create().toJson(config).toByteArray(), "application/json")
                }

                "/speedtest/download" -> sendBytes(exchange, query(exchange)["size"]?.toLongOrNull() ?: 0L)
                "/speedtest/upload" -> {
                    var length = 0L
                    val buffer = ByteArray(64 * 1024)
                    val start = System.nanoTime()
                    exchange.requestBody.use { body ->
                        var read = body.read(buffer)
                        while (read >= 0) {
                            length += read
                            pace(start, length)
                            read = body.read(buffer)
                        }
                    }
                    send(exchange, 200, length.toString().toByteArray())
                }

                "/speedtest/ping" -> send(exchange, 200, "pong".toByteArray())
                else -> send(exchange, 404, "not found".toByteArray())
            }
        }
        executor = Executors.newCachedThreadPool()
        httpServer.executor = executor
        httpServer.start()
        server = httpServer
        return baseUrl
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /**
     * Runs the server from the command line: [port [ad-data.json]]; it prints the base URL.
     */
    @JvmStatic
    fun main(args: Array<String>) {
        println(start(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.let { File(it) }))
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray, type: String = "text/plain") {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun sendBytes(exchange: HttpExchange, size: Long) {
        val buffer = Random.nextBytes(64 * 1024)
        exchange.responseHeaders.add("Content-Type", "application/octet-stream")
        exchange.sendResponseHeaders(200, if (size > 0) size else -1)
        val start = System.nanoTime()
        exchange.responseBody.use { output ->
            var sent = 0L
            while (sent < size) {
                val count = minOf(buffer.size.toLong(), size - sent).toInt()
                output.write(buffer, 0, count)
                sent += count
                pace(start, sent)
            }
        }
    }

    /**
     * Waits until the bytes moved since start take as long as they would at LINK_MBPS.
     */
    private fun pace(start: Long, bytes: Long) {
        val due = start + bytes * 8 * 1000 / LINK_MBPS
        val wait = due - System.nanoTime()
        if (wait > 0) {
            Thread.sleep(wait / 1_000_000, (wait % 1_000_000).toInt())
        }
    }
}
