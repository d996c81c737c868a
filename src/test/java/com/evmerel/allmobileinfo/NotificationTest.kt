package com.evmerel.allmobileinfo

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Bundle
import android.os.Looper
import com.common.module.storage.AppPref
import com.evmerel.allmobileinfo.activities.SplashActivity
import com.evmerel.allmobileinfo.notification.push.service.FCMIntentService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun notifications(): List<Notification> =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    private fun assertOpensTheApp(notification: Notification) {
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
    }

    /**
     * What the home screen schedules, once its delay has passed and the network that the
     * 12-hour chain waits for is up.
     */
    private fun runScheduledWork() {
        TestApp.launchHome()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        for (capability in listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN)) {
            shadowOf(capabilities).addCapability(capability)
        }
        TestApp.settle(seconds = 20 * 60) {
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
            notifications().isNotEmpty()
        }
    }

    private fun push(title: String, body: String) {
        val service = Robolectric.buildService(FCMIntentService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
        }))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun scheduledWorkPostsTheNotificationThatOpensTheApp() {
        TestApp.startDevice()
        runScheduledWork()
        val notification = notifications().single()
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(context.getString(R.string.notification_description), notification.extras.getString(Notification.EXTRA_TEXT))
        assertOpensTheApp(notification)
    }

    @Test
    fun aPushMessageBecomesANotificationThatOpensTheApp() {
        TestApp.startDevice()
        push("Hello", "A message")
        val notification = notifications().single()
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("A message", notification.extras.getString(Notification.EXTRA_TEXT))
        assertOpensTheApp(notification)
    }

    @Test
    fun adFreeUsersGetNoNotifications() {
        TestApp.startDevice()
        AppPref.getInstance().sharedPreferences.edit().putBoolean("REMOVE_ADS_KEY", true).commit()
        push("Hello", "A message")
        runScheduledWork()
        assertTrue(notifications().isEmpty())
    }
}
