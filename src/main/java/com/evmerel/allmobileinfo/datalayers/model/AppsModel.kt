/*
 * Data class for an app's name, package and icon; equality compares all three.
 */
package com.evmerel.allmobileinfo.datalayers.model

import android.graphics.drawable.Drawable

data class AppsModel(
    val appName: String,
    val appPackageName: String,
    val appIcon: Drawable
)
