/*
 * Turns incoming Firebase push messages into system notifications. Each message sets a channel id
 * and a notification id, then hands off to sendOtherNotification. That method reads the title and
 * body and picks a tap intent based on whether the app is in the foreground. It posts through
 * WindowUtils only when the remove-ads preference is false.
 */
package com.evmerel.allmobileinfo.notification.push.service

import android.content.Intent
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evmerel.allmobileinfo.activities.SplashActivity
import com.evmerel.allmobileinfo.application.BaseApplication
import app.ads.WindowUtils
import java.util.Date
import java.util.Random

class FCMIntentService : FirebaseMessagingService() {

    private var notificationId: Int = 0
    private var channelId: String? = null

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        channelId = packageName + "PUSH"
        // Epoch milliseconds modulo Int.MAX_VALUE keep the id inside Int range, so messages a
        // second apart get their own ids too.
        notificationId = try {
            (Date().time % Integer.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback id falls in the range 10 to 9008.
            Random().nextInt(8999) + 10
        }

        sendOtherNotification(remoteMessage)
    }

    /**
     * Sends the notification to the notification bar
     * @param remoteMessage - Message data (title and body)
     */
    private fun sendOtherNotification(remoteMessage: RemoteMessage) {
        //Exit if sending the empty notification
        if (remoteMessage.notification == null) {
            // Data-only messages carry no notification block, so nothing is shown for them.
            return
        }
        val title = remoteMessage.notification!!.title
        val body = remoteMessage.notification!!.body

        var isAppInForeground = true
        try {
            // If this check throws, the default of true stays, so the SplashActivity intent is
            // used.
            isAppInForeground = BaseApplication.isInForeground()
        } catch (e: ExceptionInInitializerError) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        }

        // When the app is in the background, tapping the notification gets an empty Intent instead
        // of opening SplashActivity.
        val intent = if (isAppInForeground) Intent(applicationContext, SplashActivity::class.java) else Intent()
        val finalAppPurchased: Boolean = AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (!finalAppPurchased && channelId != null) {
            // A message missing either its title or its body posts nothing.
            if (title != null && body != null) {
                WindowUtils.showNotification(this, channelId!!, notificationId, title, body, intent)
            }
        }
    }
}
