/*
 * Shows the live reading of the device's light sensor. On create it checks the light-sensor system
 * feature: if present it gets the SensorManager and default light sensor, otherwise it replaces
 * the text with a not-available message. The listener is registered in onResume and removed in
 * onPause, so readings only arrive while the screen is in the foreground. onSensorChanged writes
 * each reading into the text view.
 */
package com.evmerel.allmobileinfo.activities

import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import interfaces.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityLightSensorTestBinding
import app.ads.loadBanner
import app.ads.WindowUtils

class LightSensorTestActivity :
    BaseActivity<ActivityLightSensorTestBinding>(ActivityLightSensorTestBinding::inflate),
    ActivityCallback,
    View.OnClickListener, SensorEventListener2 {

    private var sensorManager: SensorManager? = null
    private var lightSensor: Sensor? = null

    override val activityCallback: ActivityCallback get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.tbDeviceInfoDashboard.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    //region init
    private fun init() {
        loadBanner(binding.rlAds.adContainer)
        setUpTitle()
        setUpBackButton()
        checkLightSensor()
    }

    /**
     * With no light feature, sensorManager stays null, so the null-safe register and unregister
     * calls in onResume and onPause do nothing.
     */
    private fun checkLightSensor() {
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_LIGHT)) {
            binding.tvLightSensorContent.visibility = View.VISIBLE
            initSensor()
        } else {
            binding.ivLightSensorTest.visibility = View.GONE
            binding.tvLightSensorTest.text =
                getString(R.string.light_sensor_not_available_in_your_mobile)
        }
    }

    private fun setUpTitle() {
        binding.tbDeviceInfoDashboard.tvDeviceInfoToolbarTitle.text = getString(R.string.test_light_sensor)
    }

    private fun setUpBackButton() = binding.tbDeviceInfoDashboard.ivDeviceInfoNavigation.setOnClickListener(this)

    private fun initSensor() {
        /*initializing the sensor manager*/
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        /*getting the default light sensor*/
        lightSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_LIGHT)

    }

    // endregion
    //region click
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDeviceInfoNavigation -> {
                onBackPressed()
            }
        }
    }
    //endregion

    // region lifecycle
    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to the foreground, restarting updates at the
        // normal sensor rate that onPause stopped.
        sensorManager?.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }
    // endregion
    // region sensor event listener
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor?.type == Sensor.TYPE_LIGHT) {
            // For a light sensor the first value is the ambient light in lux; a reading of 120.0
            // shows as "120.0 " followed by the unit string.
            val value = event.values[0]
            binding.tvLightSensorTest.text = value.toString() + " " + getString(R.string.light_sensor_value)
        }
    }

    /**
     * Left empty because only the readings are shown; accuracy changes and flush completions need
     * no handling here.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onFlushCompleted(sensor: Sensor?) {
    }
    // endregion

    override fun onComplete() {
    }
}
