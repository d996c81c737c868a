/*
 * Runs a multitouch test screen. On create it sets up the window and toolbar and shows whether the
 * device declares multitouch support. It also registers itself with the custom drawing view, which
 * then drives the screen through two callbacks. Pointer-count changes rewrite the count label.
 * Reaching the maximum swaps the drawing area for the finish views after a short delay. Both the
 * toolbar's back arrow and the finish button leave through onBackPressed.
 */
package com.evmerel.allmobileinfo.activities

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.evmerel.allmobileinfo.R
import app.ui.binding.MultiTouchTestBinding as ActivityMultitouchTestBinding
import interfaces.ActivityCallback
import interfaces.DrawCountCallback
import app.ads.loadBanner
import app.ads.WindowUtils

class MultitouchTestActivity : BaseActivity<ActivityMultitouchTestBinding>(ActivityMultitouchTestBinding::inflate),
    ActivityCallback, View.OnClickListener, DrawCountCallback {
    private fun bindBackClick() {
        binding.tbDeviceInfoDashboard.ivDeviceInfoNavigation.setOnClickListener(this)
    }

    private fun updateMultitouchStatus() {
        // This only reports what the device declares, not a live touch. The first onPointerCountChanged
        // call replaces the text.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
            binding.tvMultiTouchCount.text =getString(R.string.multi_touch_detected)
        } else {
            binding.tvMultiTouchCount.text = getString(R.string.multi_touch_not_detected)
        }
    }

    private fun setSensorTitle() {
        binding.tbDeviceInfoDashboard.tvDeviceInfoToolbarTitle.text = getString(R.string.multi_touch_sensor)
    }

    private fun init() {
        loadBanner(binding.rlAds.adContainer)
        setSensorTitle()
        bindBackClick()
        updateMultitouchStatus()

        // Without this registration, the view never delivers onPointerCountChanged or onMaxPointersReached
        // here.
        binding.customViews.setDrawCountCallback(this)
        binding.tvClickOnTheScreenToTestMultiTouch.visibility=View.VISIBLE
    }

    override fun onComplete() {

    }

    override val activityCallback: ActivityCallback
        get() = this

    override fun onMaxPointersReached() {
        // With both the duration and the interval at 500 ms, onFinish runs once after half a
        // second and onTick does nothing. The finish button only gets its click listener here, so
        // it has no action until the view reports the maximum.
        object : CountDownTimer(500, 500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                binding.customViews.visibility = View.GONE
                binding.laFinish.visibility = View.VISIBLE
                binding.btnFinish.visibility = View.VISIBLE
                binding.tvClickOnTheScreenToTestMultiTouch.visibility=View.GONE
                binding.btnFinish.setOnClickListener {
                    onBackPressed()
                }
            }
        }.start()
    }

    override fun onPointerCountChanged(id: Int) {
        // The id is shown as the current pointer count. Zero or a negative value shows the
        // zero-count string. Otherwise the number is appended to the touch_count text, so 3 shows
        // that text followed by "3".
        if (id <= 0) {
            binding.tvMultiTouchCount.text = getString(R.string.touch_count_0)
        } else {
            binding.tvMultiTouchCount.text = getString(R.string.touch_count) + id
        }
    }

    override fun onClick(view: View?) {
        // Only the toolbar's navigation icon is routed here. Clicks from any other view fall
        // through the when and are ignored.
        when (view?.id) {
            R.id.ivDeviceInfoNavigation -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.tbDeviceInfoDashboard.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }
}
