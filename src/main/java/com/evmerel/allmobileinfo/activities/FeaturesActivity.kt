/*
 * Displays a fixed list of device features, each labelled supported or not supported, under a
 * toolbar with a back icon and above a banner ad. onCreate installs the toolbar and window setup,
 * then init loads the banner, sets the title, wires the back icon and fills in every label once.
 * Each label comes from a single PackageManager.hasSystemFeature query, so the screen reflects
 * what the device declares, not whether a feature is currently switched on.
 */
package com.evmerel.allmobileinfo.activities

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.ads.loadBanner
import app.ads.WindowUtils
import interfaces.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityFeaturesBinding

class FeaturesActivity : BaseActivity<ActivityFeaturesBinding>(ActivityFeaturesBinding::inflate),
    ActivityCallback, View.OnClickListener {

    /**
     * Runs 25 independent checks of the same shape: true writes the supported string to that
     * feature's text view and false writes not_supported, so every view listed here ends up with
     * one of the two strings. Inside apply, hasSystemFeature is called on the PackageManager while
     * getString and binding still resolve to the activity.
     */
    private fun showFeatureSupport() {
        packageManager.apply {
            if (hasSystemFeature(PackageManager.FEATURE_WIFI)) binding.wifiText.text =
                getString(R.string.supported) else binding.wifiText.text =
                getString(R.string.not_supported)

            // Wi-Fi Direct is queried separately from Wi-Fi, so a device can show Wi-Fi supported
            // and Wi-Fi Direct not.
            if (hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT)) {
                binding.wifiDirectSupportedText.text = getString(R.string.supported)
            } else {
                binding.wifiDirectSupportedText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
                binding.bluetoothText.text = getString(R.string.supported)
            } else {
                binding.bluetoothText.text = getString(R.string.not_supported)
            }

            // Bluetooth Low Energy has its own flag apart from classic Bluetooth above, so the two
            // rows can differ.
            if (hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                binding.bluetoothLeText.text = getString(R.string.supported)
            } else {
                binding.bluetoothLeText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)) {
                binding.gpsText.text = getString(R.string.supported)
            } else {
                binding.gpsText.text = getString(R.string.not_supported)
            }

            // Both camera rows test specific capabilities, a flash and a front-facing camera, not
            // whether any camera exists.
            if (hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                binding.flashText.text = getString(R.string.supported)
            } else {
                binding.flashText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                binding.cameraFrontText.text = getString(R.string.supported)
            } else {
                binding.cameraFrontText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
                binding.microPhoneText.text = getString(R.string.supported)
            } else {
                binding.microPhoneText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_NFC)) {
                binding.nfcText.text = getString(R.string.supported)
            } else {
                binding.nfcText.text = getString(R.string.not_supported)
            }

            // USB host and USB accessory have separate flags, so either, both or neither may show
            // as supported.
            if (hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
                binding.usbHostText.text = getString(R.string.supported)
            } else {
                binding.usbHostText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY)) {
                binding.usbAccessoryText.text = getString(R.string.supported)
            } else {
                binding.usbAccessoryText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
                binding.multiTouchText.text = getString(R.string.supported)
            } else {
                binding.multiTouchText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY)) {
                binding.audioLowLatencyText.text = getString(R.string.supported)
            } else {
                binding.audioLowLatencyText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)) {
                binding.audioOutputText.text = getString(R.string.supported)
            } else {
                binding.audioOutputText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_AUDIO_PRO)) {
                binding.professionalAudioText.text = getString(R.string.supported)
            } else {
                binding.professionalAudioText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) {
                binding.consumeIrText.text = getString(R.string.supported)
            } else {
                binding.consumeIrText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_GAMEPAD)) {
                binding.gamePadText.text = getString(R.string.supported)
            } else {
                binding.gamePadText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_HIFI_SENSORS)) {
                binding.hiFiSensorText.text = getString(R.string.supported)
            } else {
                binding.hiFiSensorText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_PRINTING)) {
                binding.printingText.text = getString(R.string.supported)
            } else {
                binding.printingText.text = getString(R.string.not_supported)
            }

            // CDMA and GSM are tested independently, so a device declaring neither shows not
            // supported on both rows and one declaring both shows supported on both.
            if (hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA)) {
                binding.cdmaText.text = getString(R.string.supported)
            } else {
                binding.cdmaText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM)) {
                binding.gsmText.text = getString(R.string.supported)
            } else {
                binding.gsmText.text = getString(R.string.not_supported)
            }

            // This row reads the same FEATURE_FINGERPRINT flag that FingerprintTestActivity checks
            // before offering its test.
            if (hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                binding.fingerPrintText.text = getString(R.string.supported)
            } else {
                binding.fingerPrintText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_APP_WIDGETS)) {
                binding.appWidgetText.text = getString(R.string.supported)
            } else {
                binding.appWidgetText.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_SIP)) {
                binding.sipText.text = getString(R.string.supported)
            } else {
                binding.sipText.text = getString(R.string.not_supported)
            }

            // SIP-based VoIP is checked on its own after plain SIP; each row shows only its own
            // flag.
            if (hasSystemFeature(PackageManager.FEATURE_SIP_VOIP)) {
                binding.sipBasedVoipText.text = getString(R.string.supported)
            } else {
                binding.sipBasedVoipText.text = getString(R.string.not_supported)
            }
        }
    }

    /**
     * onClick dispatches by view id, so the icon must keep the ivDeviceInfoNavigation id for back
     * to work.
     */
    private fun setupBackButton() {
        binding.deviceInfoLayout.ivDeviceInfoNavigation.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setTitleText() {
        binding.deviceInfoLayout.tvDeviceInfoToolbarTitle.text = getString(R.string.device_features)
    }

    /**
     * Called once from onCreate; the labels are not refreshed later in the activity's life.
     */
    private fun init() {
        loadBanner(binding.adsLayout.adContainer)

        setTitleText()
        setupBackButton()
        showFeatureSupport()
    }

    /**
     * A null view or any other id matches no branch and the click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar from the included deviceInfoLayout becomes the action bar before init writes
        // its title text.
        setSupportActionBar(binding.deviceInfoLayout.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    /**
     * Exposes this activity as the ActivityCallback; its onComplete is empty, so completion
     * signals reaching it have no effect.
     */
    override val activityCallback: ActivityCallback?
        get() = this

    override fun onComplete() {

    }
}
