package listeners

/**
 * Told by SpeedView when its centre is tapped.
 */
interface CompletionListener {
    fun onCenterBackgroundClick()
}
