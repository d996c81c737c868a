/*
 * Stateless helpers used across screens: status bar colour, byte formatting, a connectivity check,
 * store and share intents, and posting a notification. createIntent builds an intent for the
 * launch screen that can be handed to showNotification, which wraps it in a PendingIntent keyed by
 * the notification id.
 */
package app.ads

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.Window
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.evmerel.allmobileinfo.R
import com.evmerel.allmobileinfo.activities.SplashActivity
import java.util.Locale

object WindowUtils {

    fun setUpWindow(window: Window) {
        window.statusBarColor = ContextCompat.getColor(window.context, R.color.colorPrimary)
    }

    /**
     * Binary units: 1536 bytes gives "1.50 KB".
     */
    fun formatBytes(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unit = 0
        // Divides by 1024 until the value drops below 1024 or the unit reaches TB; e.g. 3221225472
        // bytes gives 3.00 GB, 1024^5 bytes stops at 1024.00 TB, and a negative count stays in B.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Locale.US fixes the decimal point, so the text does not follow the device locale.
        return String.format(Locale.US, "%.2f %s", value, units[unit])
    }

    /**
     * Delay before the notification work is first scheduled.
     */
    fun getWorkIntervalMinutes(): Long = 15L

    @Suppress("DEPRECATION")
    fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which is not equal to true, so the result is false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Opens the app's store listing, in the store app when there is one, else in the browser.
     */
    fun rateApp(activity: Context) {
        try {
            // Without an app for the market scheme, startActivity throws ActivityNotFoundException
            // and the catch opens the web address instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
    }

    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser makes the user pick the receiving app each time, titled with the app name.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)))
    }

    fun showNotification(context: Context, channelId: String, id: Int, title: String, body: String, intent: Intent) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26; creating one with an id that already exists adds no second
        // channel, so this can run before every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The notification id doubles as the request code, so different ids keep separate
        // PendingIntents, while FLAG_UPDATE_CURRENT refreshes the extras of an existing one with
        // the same id.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Posting again with the same id replaces the notification already shown.
        notificationManager.notify(id, notification)
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, SplashActivity::class.java)
        // NEW_TASK lets a non-activity context start it; CLEAR_TOP reuses a SplashActivity already
        // in the task and closes the activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }
}
