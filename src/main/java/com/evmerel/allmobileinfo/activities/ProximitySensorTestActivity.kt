/*
 * Tells the user whether something is near the proximity sensor. On create it looks up the default
 * proximity sensor; with none it shows a not-found message, otherwise it registers sensorListener,
 * which swaps the near and away images, the state text and the description on each reading. The
 * registration lasts until onDestroy unregisters that same listener.
 */
package com.evmerel.allmobileinfo.activities

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.evmerel.allmobileinfo.R
import app.ui.binding.ProximitySensorTestBinding as ActivityProximitySensorTestBinding
import interfaces.ActivityCallback
import app.ads.loadBanner
import app.ads.WindowUtils

class ProximitySensorTestActivity : BaseActivity<ActivityProximitySensorTestBinding>(ProximitySensorTestInflater),
    ActivityCallback, View.OnClickListener {

    /**
     * Both stay null until registerSensor runs, and proximitySensor stays null on devices without
     * the sensor.
     */
    private var sensorManager: SensorManager? = null
    private var proximitySensor: Sensor? = null

    override val activityCallback: ActivityCallback get() {
        return this
    }

    override fun onComplete() {}

    private object ProximitySensorTestInflater : (LayoutInflater) -> ActivityProximitySensorTestBinding {
        override fun invoke(p1: LayoutInflater): ActivityProximitySensorTestBinding {
            return ActivityProximitySensorTestBinding.inflate(p1)
        }
    }

    private fun init() {
        loadBanner(binding.adsLayout.adContainer)
        setupTitle()
        setupClickListeners()
        registerSensor()
    }

    private fun setupClickListeners() {
        binding.toolbarLayout.ivDeviceInfoNavigation.setOnClickListener(this)
    }

    private fun setupTitle() {
        binding.toolbarLayout.tvDeviceInfoToolbarTitle.text = getString(R.string.proximity_sensor)
    }

    /**
     * Held in a field so the exact instance registered in registerSensor is the one unregistered
     * in onDestroy.
     */
    private val sensorListener = object : SensorEventListener2 {

        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null) {
                // Only proximity readings pass; values[0] holds the measured distance.
                if (event.sensor?.type == Sensor.TYPE_PROXIMITY) {
                    val distance = event.values[0]
                    // Anything closer than the sensor's maximum range counts as near.
                    proximitySensor?.maximumRange.let {
                        // The comparison is strict: with a maximum range of 5, a reading of 0
                        // shows near and a reading of 5 shows away; a null range falls back to 0,
                        // where a reading of 0 or more shows away.
                        if (distance < (it ?: 0f)) {
                            binding.ivNear.visibility = View.VISIBLE
                            binding.ivAway.visibility = View.GONE
                            binding.tvProximitySensorState.text = getString(R.string.near)
                            binding.tvProximityDescription.visibility = View.GONE
                        } else {
                            binding.ivNear.visibility = View.GONE
                            binding.ivAway.visibility = View.VISIBLE
                            binding.tvProximitySensorState.text = getString(R.string.away)
                            binding.tvProximityDescription.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // Accuracy changes leave the screen as it is; only distance readings update it.
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

        // SensorEventListener2 requires this method, and a completed flush changes nothing on
        // screen.
        override fun onFlushCompleted(sensor: Sensor?) {}
    }

    private fun registerSensor() {
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        if (proximitySensor == null) {
            binding.tvProximitySensorState.text = getString(R.string.no_proximity_sensor_found_in_device)
        } else {
            // Without a sensor no listener is registered, so the not-found text stays;
            // SENSOR_DELAY_NORMAL sets the requested delivery rate.
            sensorManager?.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * The navigation icon goes through onBackPressed, the same path as the system back.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivDeviceInfoNavigation -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    override fun onDestroy() {
        // Pairs with the registration in registerSensor.
        sensorManager?.unregisterListener(sensorListener)
        super.onDestroy()
    }
}
