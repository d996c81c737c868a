package app.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

/**
 * True for packages that are part of the system image, updated ones included.
 */
fun PackageInfo.isSystemApp(): Boolean =
    (applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0
