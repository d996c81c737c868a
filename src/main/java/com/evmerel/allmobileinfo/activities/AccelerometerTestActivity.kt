/*
 * Runs a shake test for the accelerometer: a strong enough reading hides the shake prompt, shows a
 * success animation and an okay button, and vibrates for half a second. onCreate sets up the
 * toolbar, window and banner, then gets the sensor manager and the default accelerometer. onResume
 * registers the activity as listener at normal delay, and onPause unregisters it, so readings
 * arrive only while the screen is in front. The check stays active after the first success, so
 * each further qualifying reading vibrates again.
 */
package com.evmerel.allmobileinfo.activities

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import app.ads.loadBanner
import app.ads.WindowUtils
import app.ui.binding.ActivityAccelerometerTestBinding
import com.evmerel.allmobileinfo.R
import interfaces.ActivityCallback

class AccelerometerTestActivity :
    BaseActivity<ActivityAccelerometerTestBinding>(inflate = ActivityAccelerometerTestBinding::inflate),
    ActivityCallback, View.OnClickListener, SensorEventListener2 {

    /**
     * Filled by initSensor during onCreate; the safe calls in onResume and onPause depend on that
     * having run first.
     */
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    private var vibrator: Vibrator? = null
    private var vibrationEffect: VibrationEffect? = null

    /**
     * getDefaultSensor returns null when the device has no accelerometer, which leaves sensor null
     * for registration.
     */
    private fun initSensor() {
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    /**
     * Gets the vibrator again on every call. On API 26 and later, any running vibration is
     * cancelled before a new 500 ms one-shot at default amplitude starts, so each trigger restarts
     * the pulse; older versions use the millisecond overload instead.
     */
    private fun startVibration() {
        vibrator = (getSystemService(VIBRATOR_SERVICE) as Vibrator)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrationEffect =
                VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator?.cancel()
            vibrator?.vibrate(vibrationEffect!!)
        } else {
            vibrator?.vibrate(500)
        }
    }

    private fun setClickListeners() {
        binding.toolbarBinding.ivDeviceInfoNavigation.setOnClickListener(this)
        binding.okayButton.setOnClickListener(this)
    }

    private fun setTitle() {
        binding.toolbarBinding.tvDeviceInfoToolbarTitle.text = getString(R.string.accelerometer_sensor)
    }


    /**
     * initSensor must run here in onCreate, because onResume registers the listener right
     * afterwards and needs the manager and sensor.
     */
    private fun init() {
        loadBanner(binding.adsBinding.adContainer)
        setTitle()
        setClickListeners()
        initSensor()
    }

    override val activityCallback: ActivityCallback
        get() = this

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
            R.id.tvOkay -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)

        init()
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    /**
     * Paired with onPause so the listener is held only while resumed; registering again on each
     * resume keeps exactly one registration active.
     */
    override fun onResume() {
        super.onResume()
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onFlushCompleted(sensor: Sensor?) {

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor != null) {
            // values[0] is X-axis acceleration in m/s² including gravity. A phone resting on its
            // side reads about 9.8 there and stays just below the threshold, so real motion is
            // needed.
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // A shake is detected once the X-axis acceleration exceeds 10
                if (event.values[0] > 10f) {
                    // Swaps the prompt for the success state; nothing restores the prompt, so the
                    // screen stays in this state until it closes.
                    binding.shakeIcon.visibility = View.GONE
                    binding.shakeDescription.text =
                        getString(R.string.accelerometer_sensor_working_in_your_mobile)
                    binding.checkoutAnimation.visibility = View.VISIBLE
                    binding.okayButton.visibility = View.VISIBLE
                    startVibration()
                }
            }
        }
    }

    override fun onComplete() {

    }
}
