package speedtest

import java.net.HttpURLConnection
import java.net.URL

/**
 * The speed-test server's configuration URL, ending in "/": the system property
 * allmobileinfo.speedtest.url, or the app's server. The server answers pings at its "ping" path.
 */
val speedTestUrl: String
    get() = System.getProperty("allmobileinfo.speedtest.url", "https://api-server.example/speedtest/")

/**
 * Times PING_COUNT requests to the server's ping answer. getPing() is their average so far, in
 * milliseconds. A failed request ends the test.
 */
class PingTest : Thread() {
    @Volatile
    private var ping = 0.0

    @Volatile
    private var finished = false

    override fun run() {
        try {
            var total = 0.0
            for (count in 1..PING_COUNT) {
                val start = System.nanoTime()
                connect(speedTestUrl + "ping").inputStream.use { it.readBytes() }
                total += (System.nanoTime() - start) / 1e6
                ping = total / count
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            finished = true
        }
    }

    fun getPing(): Double = ping

    fun isFinished(): Boolean = finished

    companion object {
        private const val PING_COUNT = 10
    }
}

private const val TIMEOUT_MILLIS = 10_000

/**
 * A connection to the URL that gives up after TIMEOUT_MILLIS without an answer.
 */
internal fun connect(url: String): HttpURLConnection {
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.connectTimeout = TIMEOUT_MILLIS
    connection.readTimeout = TIMEOUT_MILLIS
    return connection
}

/**
 * Megabits per second for the bytes moved in the given nanoseconds.
 */
internal fun mbps(bytes: Long, nanos: Long): Double =
    if (nanos <= 0) 0.0 else bytes * 8 / 1e6 / (nanos / 1e9)
