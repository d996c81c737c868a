/*
 * Application class that keeps itself as a static instance, sets up preferences and window
 * dimensions at startup, and observes the whole process lifecycle. Each time the app leaves the
 * foreground it tells BaseActivity to show an app-open ad, unless the app is ad free. generateId
 * derives an int from the current time.
 */
package com.evmerel.allmobileinfo.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.common.module.storage.AppPref
import com.common.module.utils.setBaseWindowDimensions
import com.evmerel.allmobileinfo.activities.BaseActivity
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.ads.AppConstants
import java.util.Date
import java.util.Random

class BaseApplication : MultiDexApplication(), LifecycleEventObserver {
    companion object {
        /**
         * Assigned in onCreate; since the property is lateinit, calling getInstance before that
         * throws.
         */
        private lateinit var instance: BaseApplication

        private var isForeground = true

        fun getInstance(): BaseApplication {
            return instance
        }

        fun isInForeground(): Boolean {
            return isForeground
        }

        fun setInstance(application: BaseApplication) {
            instance = application
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ProcessLifecycleOwner sends ON_STOP after the last activity stops, meaning the app
            // went to the background.
            Lifecycle.Event.ON_STOP -> {
                if (!AppConstants.isAdFree)
                    BaseActivity.setShowAppOpenAd(true)
            }
            else -> {}
        }
    }


    fun generateId(): Int {
        var id = 0
        try {
            // Seconds since the epoch, reduced modulo Int.MAX_VALUE so the value fits an Int; for
            // example 3,000,000,000,000 ms gives 3,000,000,000 s, which becomes 852,516,353. Calls
            // made within the same second return the same id.
            id = (Date().time / 1000L % Int.MAX_VALUE).toInt()
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Fallback values range from 10 to 9008.
            id = Random().nextInt(8999) + 10
        }
        return id
    }

    override fun onCreate() {
        super.onCreate()
        setInstance(this)
        MultiDex.install(this)
        AppPref.initialize(this)
        setBaseWindowDimensions(this)
        // This registration is what lets onStateChanged receive process-level events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
