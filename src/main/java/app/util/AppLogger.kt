/*
 * Logs every message at error level under the caller's tag.
 */
package app.util

import android.util.Log

object AppLogger {
    fun log(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
