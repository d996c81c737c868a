/*
 * Shows live battery details on one screen. On create, init reads the premium flag from the
 * launching intent, loads ads, sets up the toolbar and registers BatteryReceiver for
 * ACTION_BATTERY_CHANGED. Each broadcast the receiver gets refills the binding's text fields and
 * calls loadBatteryCapacity, which reads the capacity through reflection. The receiver registered
 * in init is unregistered in onDestroy. The premium flag also decides whether an interstitial is
 * shown when the user leaves.
 */
package com.evmerel.allmobileinfo.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import interfaces.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityBatteryInfoBinding
import app.ads.AppConstants
import app.ads.AppConstants.isPremium
import app.ads.loadBanner
import app.ads.loadInterstitialAd
import app.ads.WindowUtils
import app.ads.showInterstitialAd

class BatteryInfoActivity :
    BaseActivity<ActivityBatteryInfoBinding>(BatteryBindingInflater), ActivityCallback,
    View.OnClickListener {

    /**
     * Kept as a field so that onDestroy unregisters the same instance that init registered.
     */
    private val receiver = BatteryReceiver()

    private fun setUpClickListener() = binding.toolbar.run {
        ivDeviceInfoNavigation.setOnClickListener(this@BatteryInfoActivity)

    }

    /**
     * Hands this activity to BaseActivity as its ActivityCallback.
     */
    override val activityCallback: ActivityCallback? get() = this


    private fun init() {
        // A missing extra counts as false, so the shared AppConstants.isPremium flag is
        // overwritten on every launch, not only when the extra is present.
        intent.getBooleanExtra(AppConstants.comeFromHomeKey, false).also { AppConstants.isPremium = it }
        if (isPremium) loadInterstitialAd()
        loadBanner(binding.adsLayout.adContainer)
        setUpToolbar()
        setUpClickListener()
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registering and the fields fill without waiting for a change.
        registerReceiver(
            receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )

    }

    private fun setUpToolbar() = binding.toolbar.run {
        tvDeviceInfoToolbarTitle.text = getString(R.string.battery)
    }



    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Level defaults to 0 when the extra is absent, and the same number drives both the
            // progress bar and the percent label; for example, 57 gives "57%".
            val levelInfo = intent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

            val battTech = intent.extras?.getString(BatteryManager.EXTRA_TECHNOLOGY)

            // The temperature extra is reported in tenths of a degree
            val battTempInfo =
                intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f

            val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)

            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)

            // Any value other than AC or USB, including 0 when the device is unplugged, shows the
            // battery string as the power source.
            when (plugged) {
                BatteryManager.BATTERY_PLUGGED_AC -> binding.powerSourceText.text = getString(R.string.ac)
                BatteryManager.BATTERY_PLUGGED_USB -> binding.powerSourceText.text = getString(R.string.usb)
                else -> binding.powerSourceText.text = getString(R.string.battery)
            }

            binding.batteryProgress.progress = levelInfo
            binding.batteryChargedText.text = "$levelInfo%"
            // A raw temperature of 315 becomes 31.5 and is written to two labels as "31.5"
            // followed by the Celsius string.
            binding.batteryTemperatureText.text = "$battTempInfo ${getString(R.string.c)}"
            binding.batteryTypeText.text = battTech
            binding.temperatureText.text = "$battTempInfo ${getString(R.string.c)}"

            // Readings above 10 are shown with the mV string and anything up to 10 with the V
            // string: 4200 shows as "4200" plus mV, and 4 as "4" plus V.
            if (voltage > 10) {
                binding.batteryVoltageText.text = "$voltage ${getString(R.string.mv)}"
            } else {
                binding.batteryVoltageText.text = "$voltage ${getString(R.string.v)}"
            }

            val batteryHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
            // Health values not listed here, such as the 0 default, leave the previous health text
            // unchanged.
            when (batteryHealth) {
                BatteryManager.BATTERY_HEALTH_COLD -> binding.batteryHealthText.text = getString(
                    R.string.cold)
                BatteryManager.BATTERY_HEALTH_DEAD -> binding.batteryHealthText.text = getString(
                    R.string.dead)
                BatteryManager.BATTERY_HEALTH_GOOD -> binding.batteryHealthText.text = getString(
                    R.string.good)
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> binding.batteryHealthText.text = getString(
                    R.string.overheat)
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> binding.batteryHealthText.text = getString(
                    R.string.over_voltage)
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> binding.batteryHealthText.text = getString(
                    R.string.failure)
                BatteryManager.BATTERY_HEALTH_UNKNOWN -> binding.batteryHealthText.text = getString(
                    R.string.unknown)
            }

            // Runs on every battery broadcast, so the capacity label is rewritten with each
            // update.
            loadBatteryCapacity(context = this@BatteryInfoActivity)

        }

    }

    // Reads the battery capacity through the hidden PowerProfile class via reflection
    fun loadBatteryCapacity(context: Context): Double {
        // Stays 0.0 if any reflective step throws, for example when the class or method does not
        // exist or the result is not a Double; the stack trace is printed and the capacity label
        // keeps its earlier text.
        var value = 0.0
        try {

            val mPowerProfile =
                Class.forName("com.android.internal.os.PowerProfile").getConstructor(
                    Context::class.java
                ).newInstance(
                    context
                )

            value =
                Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity")
                    .invoke(
                        mPowerProfile
                    ) as Double

            binding.batteryCapacityText.text = "$value ${getString(R.string.mah)}"

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reached both by the system back action and by the toolbar navigation icon, so either
        // path shows the interstitial when isPremium holds.
        if (isPremium) showInterstitialAd()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
        }
    }

    override fun onComplete() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        // init runs after the toolbar is installed as the action bar, so its title and click
        // listener go onto the installed toolbar.
        init()
    }

    override fun onDestroy() {
        // Pairs with the registration in init; without it the receiver would stay registered after
        // the activity is gone.
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
