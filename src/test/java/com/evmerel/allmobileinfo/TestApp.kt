package com.evmerel.allmobileinfo

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.ads.setInterstitialAd
import app.server.LocalServer
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.evmerel.allmobileinfo.activities.MainActivity
import com.evmerel.allmobileinfo.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * What the tests share: the device as the system starts the app, the local server that the
 * app's server settings point at, and the launcher.
 */
object TestApp {
    val adDataFile: File = File.createTempFile("ad-data", ".json").apply { deleteOnExit() }
    val serverUrl: String by lazy {
        LocalServer.start(0, adDataFile).also {
            System.setProperty("allmobileinfo.api.url", it)
            System.setProperty("allmobileinfo.speedtest.url", it + "speedtest/")
            System.setProperty("allmobileinfo.policy.host", "127.0.0.1")
        }
    }

    const val NO_STATUS_CHANGE = """{"changeStatus":null,"data":[{"adsOfThisCategory":[]}]}"""

    /**
     * The device has memory; WorkManager starts afresh for each test (its instance outlives a
     * test's application), runs its work inline and keeps the device's clock.
     */
    fun startDevice(adData: String = NO_STATUS_CHANGE, installer: String? = null) {
        serverUrl
        adDataFile.writeText(adData)
        val context = RuntimeEnvironment.getApplication()
        val memoryInfo = ActivityManager.MemoryInfo()
        memoryInfo.totalMem = 8L shl 30
        memoryInfo.availMem = 3L shl 30
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(memoryInfo)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(
            context,
            Configuration.Builder().setExecutor { it.run() }.setClock { SystemClock.elapsedRealtime() }.build()
        )
        // its database outlives a test too
        WorkManager.getInstance(context).cancelAllWork().result.get()
        WorkManager.getInstance(context).pruneWork().result.get()
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, installer, installer)
    }

    fun launchHome(): MainActivity = startHome().get()

    /** As [launchHome], with the home screen's controller. */
    fun startHome(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return started(splash, MainActivity::class.java)
    }

    /**
     * The activity that [from] started, created as the system creates it.
     */
    fun <T : Activity> next(from: Activity, type: Class<T>): T = started(from, type).get()

    /** As [next], with the controller that moves the activity through its lifecycle. */
    fun <T : Activity> started(from: Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent? = shadowOf(from).nextStartedActivity
        assertNotNull("no activity started", intent)
        assertEquals(type.name, intent!!.component?.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Taps each tile in turn, checking the screen it opens; returns the openings at which an
     * interstitial showed (the ads stand-in loads none, so one that counts is put in its place).
     */
    fun openTilesCountingInterstitials(dashboard: Activity, tiles: List<Pair<View, Class<out Activity>>>): List<Int> {
        val shownAt = mutableListOf<Int>()
        var opened = 0
        setInterstitialAd(object : InterstitialAd() {
            override fun show(activity: Activity) { shownAt += opened }
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
        })
        for ((tile, screen) in tiles) {
            opened++
            tile.performClick()
            assertEquals(screen.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        }
        return shownAt
    }

    /**
     * Lets the main looper's clock run and background work (network, coroutines) reach it.
     */
    fun settle(seconds: Long = 1, timeoutMs: Long = 10_000, until: () -> Boolean = { true }) {
        val deadline = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            if (until()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < deadline)
    }
}
