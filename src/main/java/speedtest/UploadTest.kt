package speedtest

import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

/**
 * Posts UPLOAD_SIZE random bytes to each URL in turn. Speeds are in Mbps: getInstantSpeed() over
 * the bytes sent so far, getFinalSpeed() over all of them once finished (0.0 when nothing was
 * sent). A URL that fails is skipped.
 */
class UploadTest(private val urls: List<String>) : Thread() {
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
            val buffer = Random.nextBytes(BUFFER_SIZE)
            for (url in urls.toList()) {
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.connectTimeout = TIMEOUT_MILLIS
                    connection.readTimeout = TIMEOUT_MILLIS
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setFixedLengthStreamingMode(UPLOAD_SIZE)
                    connection.outputStream.use { output ->
                        var sent = 0
                        while (sent < UPLOAD_SIZE) {
                            val count = minOf(BUFFER_SIZE, UPLOAD_SIZE - sent)
                            output.write(buffer, 0, count)
                            sent += count
                            bytes += count
                        }
                    }
                    connection.inputStream.use { it.readBytes() }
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
        private const val UPLOAD_SIZE = 2 * 1024 * 1024
    }
}
