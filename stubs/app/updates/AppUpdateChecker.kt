// Stand-in for the store's update check, which is not reachable here. It answers that no newer
// version is published; only a test's own call may set a newer one.
package app.updates

import android.app.Activity
import android.content.pm.PackageInfo

interface UpdateListener {
    fun onResult(
        packageInfo: PackageInfo,
        playStoreVersionValue: String?,
        lastUpdatedValue: String?,
        isPublished: Boolean
    )
}

class AppUpdateChecker(private val activity: Activity) {
    fun checkUpdate(packageInfo: PackageInfo, listener: UpdateListener) {
        val version = newerVersion
        listener.onResult(packageInfo, version ?: packageInfo.versionName, lastUpdated, version != null)
    }

    companion object {
        var newerVersion: String? = null
        var lastUpdated = ""
    }
}
