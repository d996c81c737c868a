/*
 * Screen that tests the volume-up key. onKeyDown passes a volume-up press to startVibration. On
 * the first press that method vibrates for 500 ms at default amplitude on API 26 and later. It
 * also hides the prompt layout and shows the finish animation, text and button. Setup runs from
 * onCreate through init, which loads the banner, the title and the click listeners; back, the
 * navigation icon and the finish id all call onBackPressed.
 */
package com.evmerel.allmobileinfo.activities

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import interfaces.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityVolumeUpTestBinding
import app.ads.loadBanner
import app.ads.WindowUtils

class VolumeUpTestActivity :
    BaseActivity<ActivityVolumeUpTestBinding>(ActivityVolumeUpTestBinding::inflate),
    ActivityCallback, View.OnClickListener
{
    // Fetched again from the system service on the first press; null before then.
    private var vibrator: Vibrator? = null
    private var vibrationEffect: VibrationEffect? = null

    override fun onComplete() {
    }

    // Runs only on the first key press; afterwards the finish views are already shown
    private fun startVibration() {
        // Once the finish animation is visible the test counts as done, so later presses are
        // ignored.
        if (binding.finishAnimation.visibility == View.VISIBLE) return

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Below API 26 there is no VibrationEffect, so only the view swap happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrationEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            // The non-null assertions depend on the assignments just above; any running vibration
            // is cancelled before the one-shot starts.
            vibrator!!.cancel()
            vibrator!!.vibrate(vibrationEffect!!)
        }

        binding.finishAnimation.visibility = View.VISIBLE
        binding.finishButton.visibility = View.VISIBLE
        binding.properWorkText.visibility = View.VISIBLE
        binding.volumeUpLayout.visibility = View.GONE
    }

    private fun setClickListeners() {
        binding.toolbar.ivDeviceInfoNavigation.setOnClickListener(this)
        binding.finishButton.setOnClickListener(this)
    }

    private fun setTitle() {
        binding.toolbar.tvDeviceInfoToolbarTitle.text = getString(R.string.volume_up)
    }

    private fun init() {
        loadBanner(binding.adsLayout.adContainer)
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

        setUpToolbar(binding.toolbar.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    override val activityCallback: ActivityCallback get() = this

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> startVibration()
            KeyEvent.KEYCODE_BACK -> onBackPressed()
        }
        // Every key code is reported as handled, including keys this screen does not act on.
        return true
    }
}
