package speedtest

import java.net.HttpURLConnection
import kotlin.random.Random

/**
 * Posts UPLOAD_SIZE random bytes to each URL in turn.
 */
class UploadTest(urls: List<String>) : TransferTest(urls) {
    private val buffer = Random.nextBytes(BUFFER_SIZE)

    override fun transfer(connection: HttpURLConnection) {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setFixedLengthStreamingMode(UPLOAD_SIZE)
        connection.outputStream.use { output ->
            var sent = 0
            while (sent < UPLOAD_SIZE) {
                val count = minOf(BUFFER_SIZE, UPLOAD_SIZE - sent)
                output.write(buffer, 0, count)
                sent += count
            }
        }
        // the upload counts once the server has answered that it took it
        connection.inputStream.use { it.readBytes() }
        bytes += UPLOAD_SIZE
    }

    companion object {
        private const val UPLOAD_SIZE = 2 * 1024 * 1024
    }
}
