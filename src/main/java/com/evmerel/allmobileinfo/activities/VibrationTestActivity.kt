/*
 * Runs a single vibration check. init loads a banner, sets the title and registers click
 * listeners. Tapping the vibrate button switches the view to its vibrating state and calls
 * startVibration, which either reports that the device has no vibrator or vibrates for 500 ms. A
 * 500 ms timer then swaps in the finish view, and both the finish button and the toolbar icon go
 * back.
 */
package com.evmerel.allmobileinfo.activities

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityVibrationTestBinding
import interfaces.ActivityCallback
import app.ads.loadBanner
import app.ads.WindowUtils

class VibrationTestActivity : BaseActivity<ActivityVibrationTestBinding>(ActivityVibrationTestBinding::inflate),
    ActivityCallback, View.OnClickListener {

    /**
     * Fetched again on every startVibration call and kept so the O+ path can cancel an earlier
     * vibration before starting a new one.
     */
    private var vibrator: Vibrator? = null
    private var vibrationEffect: VibrationEffect? = null

    private fun startVibration()
    {
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // With no vibrator, the unsupported message replaces the vibrating state set by onClick,
        // and no timer is started.
        if (vibrator == null || vibrator?.hasVibrator() == false)
        {
            binding.vibratingText.text = getString(R.string.this_device_does_not_support_vibration)
            binding.notVibratingImage.visibility = View.VISIBLE
            binding.vibratingAnimation.visibility = View.GONE
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                vibrationEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
                // Any vibration still running from an earlier tap is stopped before the new 500 ms
                // one-shot starts.
                vibrator?.cancel()
                vibrator?.vibrate(vibrationEffect)
            }
            else
            {
                vibrator?.vibrate(500)
            }

            // The interval matches the total, so onFinish fires about 500 ms after start, in step
            // with the vibration's length.
            val countDownTimer = object : CountDownTimer(500, 500) {
                override fun onFinish()
                {
                    binding.finishAnimation.visibility = View.VISIBLE
                    binding.finishButton.visibility = View.VISIBLE
                    binding.properWorkText.visibility = View.VISIBLE
                    binding.vibrationLayout.visibility = View.GONE
                }

                // No per-tick work is needed. Only the finish callback matters.
                override fun onTick(p0: Long) {}
            }
            countDownTimer.start()
        }
    }

    private fun setupClickListeners() {
        binding.toolbar.ivDeviceInfoNavigation.setOnClickListener(this)
        binding.vibratingButton.setOnClickListener(this)
        binding.finishButton.setOnClickListener(this)
    }

    private fun setupTitle() {
        binding.toolbar.tvDeviceInfoToolbarTitle.text = getString(R.string.vibration_sensor)
    }

    private fun init() {
        loadBanner(binding.adsLayout.adContainer)
        setupTitle()
        setupClickListeners()
    }

    override val activityCallback: ActivityCallback get() = this

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
            // The vibrating text and animation are shown before startVibration runs, which may
            // override them if the device cannot vibrate.
            R.id.btnVibrating -> {
                binding.notVibratingImage.visibility = View.GONE
                binding.vibratingText.text = getString(R.string.vibrating)
                binding.vibratingAnimation.visibility = View.VISIBLE
                startVibration()
            }
            // The finish button, visible only after the timer ends, leaves the screen the same way
            // the toolbar icon does.
            R.id.btnFinish -> {
                onBackPressed()
            }
        }
    }

    override fun onComplete() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }
}
