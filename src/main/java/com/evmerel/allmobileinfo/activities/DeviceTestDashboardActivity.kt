/*
 * Shows a dashboard of twelve device-test tiles and opens the matching test activity when one is
 * tapped, while pacing interstitial ads through the shared counter AppConstants.sessionCount.
 * onCreate sets up the toolbar and window and then calls init, which zeroes the counter, preloads
 * an interstitial, sizes the native ad slot once layout is known and wires every tile to onClick.
 * Only the Bluetooth tile is gated: on Android 12 and later it needs BLUETOOTH_SCAN and
 * BLUETOOTH_CONNECT, so its flow can continue in onRequestPermissionsResult and, after a trip to
 * system settings, in permissionLauncher. Each path that opens a test from onClick or from the
 * permission result applies the same count-then-ad step.
 */
package com.evmerel.allmobileinfo.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.evmerel.allmobileinfo.R
import app.ui.binding.DeviceTestDashboardBinding as ActivityDeviceTestDashboardBinding
import interfaces.ActivityCallback
import app.ads.AppConstants
import app.ads.WindowUtils
import app.ads.PermissionHelper.hasPermissions
import app.ads.loadInterstitialAd
import app.ads.loadNativeAd
import app.ads.PermissionHelper.requestPermissions
import app.ads.PermissionHelper.shouldShowRationale
import app.ads.showInterstitialAd
import app.ads.PermissionHelper.showRationaleDialog

class DeviceTestDashboardActivity : BaseActivity<ActivityDeviceTestDashboardBinding>(ActivityDeviceTestDashboardBinding::inflate), ActivityCallback, View.OnClickListener {

    /**
     * Both runtime permissions that Android 12 (API 31) requires for Bluetooth discovery and
     * connection. hasPermissions, requestPermissions and shouldShowRationale all receive this
     * whole array, and onRequestPermissionsResult reads the results for its two entries at indexes
     * 0 and 1.
     */
    private val bluetoothPermissions = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")

    /**
     * Exposes this activity as its own ActivityCallback; the onComplete it supplies does nothing.
     */
    override val activityCallback: ActivityCallback
        get() = this

    override fun onComplete() {
    }
    // ============================== Lifecycle ================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar(binding.deviceInfoToolbar.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    // ============================== Init ================================
    private fun init() {
        // Zeroing here restarts ad pacing each time the dashboard is created, so the first
        // interstitial from tile taps comes on the fourth test opened, as traced in onClick.
        AppConstants.sessionCount = 0
        loadInterstitialAd()
        setUpNativeAdPlacement()
        setUpToolbar()
        setUpClickListeners()
    }

    private fun setUpNativeAdPlacement() {
        // Heights are only known after layout, so the ad slot size is decided in the first global
        // layout pass. The listener removes itself first so that later relayouts do not load
        // another ad.
        binding.llMain.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.llMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Space left for the ad is the container height minus the toolbar, the tile list
                // and one small padding. For example, 2000 - (150 + 1500 + 20) = 330 px picks the
                // big layout if native_ad_min_height is below 330 px and the compact one
                // otherwise.
                val availableHeight =
                    binding.container.height - (binding.deviceInfoToolbar.tbDeviceInfoDashboard.height + binding.llMain.height + resources.getDimensionPixelSize(R.dimen.smallPadding))
                if (availableHeight > resources.getDimensionPixelSize(R.dimen.native_ad_min_height)) {
                    loadNativeAd(binding.flNativeAd, isBigLayout = true, showMedia = true)
                } else {
                    loadNativeAd(binding.flNativeAd, isBigLayout = false, showMedia = true)
                }
            }
        })
    }

    private fun setUpClickListeners() {
        binding.deviceInfoToolbar.ivDeviceInfoNavigation.setOnClickListener(this)
        binding.llDisplayTest.setOnClickListener(this)
        binding.llMultitouchTest.setOnClickListener(this)
        binding.llLightSensorTest.setOnClickListener(this)
        binding.llFlashLightTest.setOnClickListener(this)
        binding.llVibrationTest.setOnClickListener(this)
        binding.llFingerprintTest.setOnClickListener(this)
        binding.llProximityTest.setOnClickListener(this)
        binding.llAccelerometerTest.setOnClickListener(this)
        binding.llVolumeUpTest.setOnClickListener(this)
        binding.llVolumeDownTest.setOnClickListener(this)
        binding.llBluetoothTest.setOnClickListener(this)
        binding.llHeadphone.setOnClickListener(this)
    }

    // ============================== SetUp UI ================================
    private fun setUpToolbar() {
        binding.deviceInfoToolbar.tvDeviceInfoToolbarTitle.text = getString(R.string.device_test)
    }

    // ============================== SetUp Listeners ================================

    override fun onBackPressed() {
        // The back press is handled first and the interstitial is requested after it, so leaving
        // by the back key or by the toolbar icon both end with showInterstitialAd.
        super.onBackPressed()
        showInterstitialAd()
    }

    /**
     * Dispatches by view id; a null view gives a null id, which matches no branch. Every test
     * branch opens its screen and then paces ads. With the counter at 0 after init, opens one to
     * three raise it to 3. The fourth open sees 3, resets to 0, shows an interstitial and
     * increments to 1, so later ads come on the seventh, tenth and so on.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivDeviceInfoNavigation -> {
                // The toolbar navigation icon goes through onBackPressed, so it also triggers the
                // interstitial.
                onBackPressed()
            }

            R.id.llDisplayTest -> {
                openScreen(Intent(this, DisplayTestActivity::class.java))
                if (AppConstants.sessionCount == 3) {
                    AppConstants.sessionCount = 0
                    showInterstitialAd()
                }
                AppConstants.sessionCount++
            }
            R.id.llMultitouchTest -> {
                openScreen(Intent(this, MultitouchTestActivity::class.java))
                if (AppConstants.sessionCount == 3) {
                    AppConstants.sessionCount = 0
                    showInterstitialAd()
                }
                AppConstants.sessionCount++
            }
            R.id.llLightSensorTest -> {
                openScreen(Intent(this, LightSensorTestActivity::class.java))
                if (AppConstants.sessionCount == 3) {
                    AppConstants.sessionCount = 0
                    showInterstitialAd()
                }
                AppConstants.sessionCount++
            }
            R.id.llFlashLightTest -> {
                openScreen(Intent(this, FlashLightTestActivity::class.java))
                if (AppConstants.sessionCount == 3) {
                    AppConstants.sessionCount = 0
                    showInterstitialAd()
                }
                AppConstants.sessionCount++
            }
            R.id.llVibrationTest -> {
                openScreen(Intent(this, VibrationTestActivity::class.java))
                if (AppConstants.sessionCount == 3) {
                    AppConstants.sessionCount = 0
                    showInterstitialAd()
                }
                AppConstants.sessionCount++
            }
            R.id.llFingerprintTest -> {
                openScreen(Intent(this, FingerprintTestActivity::class.java))
                if (AppConstants.sessionCount == 3) {
                    AppConstants.sessionCount = 0
                    showInterstitialAd()
                }
                AppConstants.sessionCount++
            }
            R.id.llProximityTest -> {
                openScreen(Intent(this, ProximitySensorTestActivity::class.java))
                if (AppConstants.sessionCount == 3) {
                    AppConstants.sessionCount = 0
                    showInterstitialAd()
                }
                AppConstants.sessionCount++
            }
            R.id.llAccelerometerTest -> {
                openScreen(Intent(this, AccelerometerTestActivity::class.java))
                if (AppConstants.sessionCount == 3) {
                    AppConstants.sessionCount = 0
                    showInterstitialAd()
                }
                AppConstants.sessionCount++
            }
            R.id.llVolumeUpTest -> {
                openScreen(Intent(this, VolumeUpTestActivity::class.java))
                if (AppConstants.sessionCount == 3) {
                    AppConstants.sessionCount = 0
                    showInterstitialAd()
                }
                AppConstants.sessionCount++
            }
            R.id.llVolumeDownTest -> {
                openScreen(Intent(this, VolumeDownTestActivity::class.java))
                if (AppConstants.sessionCount == 3) {
                    AppConstants.sessionCount = 0
                    showInterstitialAd()
                }
                AppConstants.sessionCount++
            }
            R.id.llBluetoothTest -> {
                // Below Android 12 these two Bluetooth permissions are not runtime permissions, so
                // the else branch opens the test straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (hasPermissions(this, bluetoothPermissions)) {
                        openScreen(Intent(this, BluetoothTestActivity::class.java))
                        if (AppConstants.sessionCount == 3) {
                            AppConstants.sessionCount = 0
                            showInterstitialAd()
                        }
                        AppConstants.sessionCount++
                    } else {
                        // The answer arrives in onRequestPermissionsResult under bluetoothTestRequestCode.
                        requestPermissions(this, bluetoothPermissions, AppConstants.bluetoothTestRequestCode)
                    }
                } else {
                    openScreen(Intent(this, BluetoothTestActivity::class.java))
                    if (AppConstants.sessionCount == 3) {
                        AppConstants.sessionCount = 0
                        showInterstitialAd()
                    }
                    AppConstants.sessionCount++
                }
            }
            R.id.llHeadphone -> {
                openScreen(Intent(this, HeadphoneActivity::class.java))
                if (AppConstants.sessionCount == 3) {
                    AppConstants.sessionCount = 0
                    showInterstitialAd()
                }
                AppConstants.sessionCount++
            }
        }
    }

    // ============================== onRequest Permission ================================
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            AppConstants.bluetoothTestRequestCode -> {
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals
                // PERMISSION_GRANTED only when both entries are granted: 0 + 0 = 0 passes, while 0
                // + -1 = -1 goes to the dialog. An empty array, which the system returns when the
                // request is cancelled, also goes to the dialog.
                if (grantResults.isNotEmpty() && grantResults[0] + grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    openScreen(Intent(this, BluetoothTestActivity::class.java))
                    if (AppConstants.sessionCount == 3) {
                        AppConstants.sessionCount = 0
                        showInterstitialAd()
                    }
                    AppConstants.sessionCount++
                } else {
                    // On its first action the dialog either asks again or sends the user to
                    // settings. The second callback is empty, so that choice leaves the user on
                    // the dashboard with nothing opened.
                    showRationaleDialog(
                        this,
                        "Bluetooth",
                        "Bluetooth Scanning Permission is Required For Determine Bluetooth Data.",
                        {
                            // When shouldShowRationale returns false, the in-app request is
                            // skipped and the user is sent to this app's details page in system
                            // settings. That page is launched through permissionLauncher so the
                            // permissions are rechecked on return.
                            if (!shouldShowRationale(this, bluetoothPermissions)) {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri: Uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                permissionLauncher.launch(intent)
                            } else {
                                // Asks again with the same request code, so the answer returns
                                // through this same branch.
                                requestPermissions(this, bluetoothPermissions, requestCode)
                            }
                        },
                        {}
                    )
                }
            }
        }
    }

    // ============================== SetUp PermissionLauncher ================================
    private val permissionLauncher = registerForActivityResult(StartActivityForResult()) { _ ->
        BaseActivity.setShowAppOpenAd(false)
        // Runs when the user comes back from the settings page. The result code is ignored and the
        // permissions are rechecked directly, opening the Bluetooth test only if both are now
        // granted. As a property initializer, the registration happens during construction, before
        // the activity starts, which registerForActivityResult requires.
        if (hasPermissions(this, bluetoothPermissions)) {
            openScreen(Intent(this, BluetoothTestActivity::class.java))
        }
    }
}
