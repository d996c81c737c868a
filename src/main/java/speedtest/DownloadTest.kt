package speedtest

import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the body of each URL in turn. Speeds are in Mbps: getInstantSpeed() over the bytes read so
 * far, getFinalSpeed() over all of them once finished (0.0 when nothing was read). A URL that fails
 * is skipped.
 */
class DownloadTest(private val urls: List<String>) : Thread() {
    @Volatile
    private var bytes = 0L

    @Volatile
    private var startTime = 0L

    @Volatile
    private var finalSpeed = 0.0

    @Volatile
    private var finished = false

    override fun run() {
        try {
            startTime = System.nanoTime()
            val buffer = ByteArray(BUFFER_SIZE)
            for (url in urls.toList()) {
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.connectTimeout = TIMEOUT_MILLIS
                    connection.readTimeout = TIMEOUT_MILLIS
                    connection.inputStream.use { input ->
                        var read = input.read(buffer)
                        while (read >= 0) {
                            bytes += read
                            read = input.read(buffer)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            finalSpeed = mbps(bytes, System.nanoTime() - startTime)
        } finally {
            finished = true
        }
    }

    fun getInstantSpeed(): Double = if (startTime == 0L) 0.0 else mbps(bytes, System.nanoTime() - startTime)

    fun getFinalSpeed(): Double = finalSpeed

    fun isFinished(): Boolean = finished

    companion object {
        private const val BUFFER_SIZE = 64 * 1024
    }
}
