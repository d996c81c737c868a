package interfaces

/**
 * Told by BaseActivity when a purchase or a consent change has completed.
 */
interface ActivityCallback {
    fun onComplete()
}
