package com.evmerel.allmobileinfo.activities

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.evmerel.allmobileinfo.R
import com.evmerel.allmobileinfo.databinding.ActivityMultitouchTestBinding
import interfaces.ActivityCallback
import interfaces.DrawCountListener
import app.ads.AdManager
import app.ads.WindowUtils

class MultitouchTestActivity : BaseActivity<ActivityMultitouchTestBinding>(ActivityMultitouchTestBinding::inflate),
    ActivityCallback, View.OnClickListener, DrawCountListener {
    private fun bindBackClick() {
        binding.deviceInfoToolbarBinding.ivDeviceInfoNavigation.setOnClickListener(this)
    }

    private fun updateMultitouchStatus() {
        val pm = packageManager

        // This only reports what the device declares, not a live touch. The first onCountChanged
        // call replaces the text.
        if (pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
            binding.multiTouchCountText.text =getString(R.string.multi_touch_detected)
        } else {
            binding.multiTouchCountText.text = getString(R.string.multi_touch_not_detected)
        }
    }

    private fun setSensorTitle() {
        binding.deviceInfoToolbarBinding.tvToolbarTitle.text = getString(R.string.multi_touch_sensor)
    }

    private fun init() {
        AdManager.loadBanner(this, binding.adsBinding.flBanner)
        setSensorTitle()
        bindBackClick()
        updateMultitouchStatus()

        // Without this registration, the view never delivers onCountChanged or onDrawCompleted
        // here.
        binding.multiTouchViews.setDrawCountCallback(this)
        binding.clickHintText.visibility=View.VISIBLE
    }

    override fun onComplete() {

    }

    override val callback: ActivityCallback
        get() = this

    override fun onDrawCompleted() {
        // Half-second one-shot delay; onTick does nothing. onFinish runs on the main thread, so it
        // can change views directly.
        object : CountDownTimer(500, 500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                binding.multiTouchViews.visibility = View.GONE
                binding.finishAnimation.visibility = View.VISIBLE
                binding.finishButton.visibility = View.VISIBLE
                binding.clickHintText.visibility=View.GONE
                binding.finishButton.setOnClickListener {
                    onBackPressed()
                }
            }
        }.start()
    }

    override fun onCountChanged(id: Int) {
        // Zero and any negative value both show the zero-touch text. Otherwise the count is
        // appended to the label, e.g. 3 gives the label followed by "3".
        if (id <= 0) {
            binding.multiTouchCountText.text = getString(R.string.touch_count_0)
        } else {
            binding.multiTouchCountText.text = getString(R.string.touch_count) + id
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivDeviceInfoNavigation -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.deviceInfoToolbarBinding.tbDeviceInfoDashboard)
        WindowUtils.applyWindowFlags(window)
        init()
    }
}
