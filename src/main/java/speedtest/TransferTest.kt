package speedtest

import java.net.HttpURLConnection

/**
 * Moves bytes over each URL in turn. Speeds are in Mbps: getInstantSpeed() over the bytes moved so
 * far, getFinalSpeed() over all of them once finished (0.0 when nothing moved). A URL that fails
 * is skipped.
 */
abstract class TransferTest(private val urls: List<String>) : Thread() {
    @Volatile
    protected var bytes = 0L

    @Volatile
    private var startTime = 0L

    @Volatile
    private var finalSpeed = 0.0

    @Volatile
    private var finished = false

    protected abstract fun transfer(connection: HttpURLConnection)

    override fun run() {
        try {
            startTime = System.nanoTime()
            for (url in urls.toList()) {
                try {
                    transfer(connect(url))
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
        const val BUFFER_SIZE = 64 * 1024
    }
}
