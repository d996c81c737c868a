/*
 * Shows a read-only summary of the device: it fills text views from Build constants, system
 * settings, the default time zone and the package manager's USB host feature flag. onCreate makes
 * the toolbar the action bar and sets up the window, then init loads a banner, sets the title,
 * wires the back arrow and fills the fields. The fields are filled once and never refreshed. The
 * activity is its own click listener and its own ActivityCallback.
 */
package com.evmerel.allmobileinfo.activities

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.evmerel.allmobileinfo.R
import app.ui.binding.DeviceInfoActivityBinding as ActivityDeviceInfoBinding
import interfaces.ActivityCallback
import app.ads.loadBanner
import app.ads.WindowUtils
import java.util.Date
import java.util.TimeZone

class DeviceInfoActivity : BaseActivity<ActivityDeviceInfoBinding>(ActivityDeviceInfoBinding::inflate), ActivityCallback, View.OnClickListener {
    @SuppressLint("SetTextI18n")
    private fun populateDeviceInfo() {
        binding.deviceCompany.text = Settings.Global.getString(contentResolver, "device_name")
        // Only the first character is upper-cased and the rest is kept, so "samsung" becomes
        // "Samsung".
        binding.manufacturerName.text = Build.MANUFACTURER.replaceFirstChar { it.uppercase() }
        binding.device.text = Build.MODEL
        binding.hardware.text = Build.HARDWARE
        binding.board.text = Build.BOARD
        // ANDROID_ID is read from secure settings on each creation and shown as-is.
        binding.androidId.text = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val tz = TimeZone.getDefault()
        // The daylight-saving short name is shown only while daylight time is in effect.
        binding.timeZone.text = tz.getDisplayName(tz.inDaylightTime(Date()), TimeZone.SHORT)

        // The USB host feature flag selects one of two string resources, so the field always shows
        // "supported" or "not supported".
        binding.usbHost.apply {
            val isUsbHostSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)
            when {
                isUsbHostSupported -> text = getString(R.string.supported)
                !isUsbHostSupported -> text = getString(R.string.not_supported)
            }
        }
    }

    private fun setupBackButton() {
        binding.toolbar.ivDeviceInfoNavigation.setOnClickListener(this)
    }

    private fun setupToolbarTitle() {
        binding.toolbar.tvDeviceInfoToolbarTitle.text = getString(R.string.about_phone)
    }

    /**
     * The title and listener only touch the toolbar, so their order relative to the banner and
     * field filling does not matter.
     */
    private fun init() {
        loadBanner(binding.adContainer.adContainer)
        setupToolbarTitle()
        setupBackButton()
        populateDeviceInfo()
    }

    override fun onComplete() {}
    override val activityCallback: ActivityCallback? get() = this
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }
}
