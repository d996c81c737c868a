/*
 * Reads each response body to its end, adding every chunk read to TransferTest's shared byte
 * count.
 */
package speedtest

import java.net.HttpURLConnection

/**
 * Reads the body of each URL in turn.
 */
class DownloadTest(urls: List<String>) : TransferTest(urls) {
    private val buffer = ByteArray(BUFFER_SIZE)

    override fun transfer(connection: HttpURLConnection) {
        connection.inputStream.use { input ->
            var read = input.read(buffer)
            // read returns -1 at end of stream, which ends the loop.
            while (read >= 0) {
                bytes += read
                read = input.read(buffer)
            }
        }
    }
}
