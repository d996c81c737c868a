/*
 * Checks the app's two notification paths, the work scheduled from home and Firebase push
 * messages. Each must post a notification that opens SplashActivity, and neither may post one once
 * ad removal is stored. Notifications are read back from the shadow NotificationManager.
 * runScheduledWork gives the device a validated internet connection, launches home and moves time
 * forward until the caller's condition holds or the periodic chain is waiting for its next run.
 */
package com.evmerel.allmobileinfo

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.common.module.storage.AppPref
import com.evmerel.allmobileinfo.activities.SplashActivity
import com.evmerel.allmobileinfo.notification.push.service.FCMIntentService
import com.evmerel.allmobileinfo.notification.workmanager.NotificationWorkManager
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
        // The notification's PendingIntent must target SplashActivity.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
    }

    /**
     * What the home screen schedules, on a validated network, until the 12-hour chain's first run
     * is over.
     */
    private fun runScheduledWork(until: () -> Boolean = { false }) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Both capabilities are added, so the active network counts as connected and validated.
        for (capability in listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED)) {
            shadowOf(capabilities).addCapability(capability)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        TestApp.launchHome()
        val workManager = WorkManager.getInstance(context)
        // Allows up to five minutes of device time, with at most thirty seconds of real time.
        TestApp.settle(seconds = 5 * 60, timeoutMs = 30_000) {
            if (until()) return@settle true
            // The chain is looked up by its unique work name, which is the worker class name.
            val chain = workManager.getWorkInfosForUniqueWork(NotificationWorkManager::class.java.name).get()
            // An empty chain returns false and the wait goes on; nextRun is how far ahead the next
            // run is scheduled.
            val nextRun = Duration.ofMillis((chain.singleOrNull() ?: return@settle false).nextScheduleTimeMillis - SystemClock.elapsedRealtime())
            // A next run between 11 and 12 hours ahead means the first run is over and the 12-hour
            // chain is queued again. For example, 11 h 59 m ahead passes and 3 minutes ahead does
            // not.
            chain.single().state == WorkInfo.State.ENQUEUED && nextRun > Duration.ofHours(11) && nextRun <= Duration.ofHours(12)
        }
    }

    private fun push(title: String, body: String) {
        val service = Robolectric.buildService(FCMIntentService::class.java).create().get()
        // Title and body go under RemoteMessage's notification keys, so the service receives them
        // as a notification message.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
        }))
        // One second of main-looper time lets anything the service posted run before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun scheduledWorkPostsTheNotificationThatOpensTheApp() {
        TestApp.startDevice()
        // Stops as soon as a notification appears instead of waiting for the chain to be queued
        // again.
        runScheduledWork { notifications().isNotEmpty() }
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
        // commit stores the flag before either path runs.
        AppPref.getInstance().sharedPreferences.edit().putBoolean("REMOVE_ADS_KEY", true).commit()
        push("Hello", "A message")
        // With no early-stop condition the wait lasts until the chain's first run is over, so the
        // empty list is checked only after the scheduled work has had its chance to post.
        runScheduledWork()
        assertTrue(notifications().isEmpty())
    }
}
