package com.evmerel.allmobileinfo.activities

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import callbacks.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityVolumeDownTestBinding
import app.ads.AdManager
import app.ads.WindowUtils

class VolumeDownTestActivity : BaseActivity<ActivityVolumeDownTestBinding>(ActivityVolumeDownTestBinding::inflate), ActivityCallback,
    View.OnClickListener {
    private var vibrator: Vibrator? = null
    private var vibrationEffect: VibrationEffect? = null
    override fun onComplete() {
    }

    // Runs only on the first key press; afterwards the finish views are already shown
    private fun startVibration() {
        if (getBinding().finishAnimation.visibility == View.VISIBLE) return

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect needs API 26 (O); older devices still get the finish views, just without
        // any vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrationEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            // Stops any vibration still running, so the 500 ms one-shot starts fresh.
            vibrator?.cancel()
            vibrator?.vibrate(vibrationEffect!!)
        }
        // Showing finishAnimation is what the guard above checks, so this must stay visible for
        // later presses to be ignored.
        getBinding().finishAnimation.visibility = View.VISIBLE
        getBinding().finishButton.visibility = View.VISIBLE
        getBinding().properWorkText.visibility = View.VISIBLE
        getBinding().volumeDownLayout.visibility = View.GONE

    }

    private fun setClickListeners() {
        getBinding().toolbar.ivDeviceInfoNavigation.setOnClickListener(this)
        getBinding().finishButton.setOnClickListener(this)
    }

    private fun setTitle() {
        getBinding().toolbar.tvToolbarTitle.text = getString(R.string.volume_down)
    }

    private fun init() {
        AdManager.loadBanner(this, getBinding().adsLayout.adContainer)
        setTitle()
        setClickListeners()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
            R.id.btnFinish -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = getBinding().toolbar.tbDeviceInfoDashboard
        setUpToolbar(toolbar)
        val window = getWindow()
        WindowUtils.applyWindowSettings(window)

        init()
    }

    override fun getCallback(): ActivityCallback {
        return this
    }

    /**
     * Returns true for every key, so all presses stop here; volume keys never change the volume,
     * and back is handled only through onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                startVibration()
            }
            KeyEvent.KEYCODE_BACK -> onBackPressed()

        }
        return true

    }
}
