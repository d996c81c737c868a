/*
 * Worker that posts a fixed notification using the app name and a description string. It uses its
 * own "ANDROID" channel suffix and an id from BaseApplication. It skips posting when the
 * remove-ads preference is set.
 */
package com.evmerel.allmobileinfo.notification.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.common.module.storage.AppPref
import com.evmerel.allmobileinfo.R
import com.evmerel.allmobileinfo.application.BaseApplication
import app.ads.WindowUtils

class NotificationWorkManager(
  val context: Context,
  workerParams: WorkerParameters
) : Worker(context, workerParams) {

  /**
   * Worker class to generate the notification
   */
  override fun doWork(): Result {
    val channelId = context.packageName + "ANDROID"
    val intent = WindowUtils.createIntent(context)

    val title = context.resources.getString(R.string.app_name)
    val body = context.resources.getString(R.string.notification_description)

    var isAppPurchased = AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)

    // A true REMOVE_ADS_KEY suppresses the notification, but the work still reports success.
    if(!isAppPurchased){
      WindowUtils.showNotification(
        context,
        channelId,
        (applicationContext as BaseApplication).generateId(),
        title,
        body,
        intent
      )
    }

    // Indicate whether the work finished successfully with the Result
    return Result.success()
  }
}
