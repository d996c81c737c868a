package com.common.module.utils

import android.content.Context
import app.ads.AppConstants
import java.io.File

var SCREEN_WIDTH = 0

fun setBaseWindowDimensions(context: Context) {
    SCREEN_WIDTH = context.resources.displayMetrics.widthPixels
}

/**
 * The ad data that BaseActivity.loadAds stored, or an empty text before the first load.
 */
fun readeDataFromFile(context: Context): String {
    val file = File(context.filesDir, AppConstants.adDataFile)
    return if (file.exists()) file.readText() else ""
}
