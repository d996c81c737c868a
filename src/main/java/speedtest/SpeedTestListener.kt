package speedtest

/**
 * Receives one measured speed with the samples taken so far, on the thread that runs the
 * SpeedTestTask that carries them.
 */
fun interface SpeedTestListener {
    fun onSpeedMeasured(value: Double, results: List<Double>)
}
