package interfaces

/**
 * Told by MultiTouchViews when the number of touch pointers changes and when the fifth one goes down.
 */
interface DrawCountCallback {
    fun onPointerCountChanged(count: Int)
    fun onMaxPointersReached()
}
