/*
 * Dashboard that sends taps on each info row to its detail screen and counts these navigations in
 * the shared AppConstants.sessionCount to space out interstitial ads. After the first layout pass,
 * it measures the space left and picks a big or small native ad. On Android 12 and later, the
 * Bluetooth row needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT. The flow is: check, request,
 * onRequestPermissionsResult, a rationale dialog, and then either a new request or the app
 * settings page. After returning from settings, permissionLauncher re-checks and opens the screen.
 */
package com.evmerel.allmobileinfo.activities

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evmerel.allmobileinfo.R
import app.ui.binding.DeviceInfoDashboardBinding as ActivityDeviceInfoDashboardBinding
import interfaces.ActivityCallback
import app.ads.loadInterstitialAd
import app.ads.loadNativeAd
import app.ads.showInterstitialAd
import app.ads.AppConstants
import app.ads.PermissionHelper
import app.ads.WindowUtils

@Suppress("TooManyFunctions")
class DeviceInfoDashboardActivity :
    BaseActivity<ActivityDeviceInfoDashboardBinding>(ActivityDeviceInfoDashboardBinding::inflate),
    ActivityCallback, View.OnClickListener {
    
    /**
     * Both permissions are checked and requested together, and the grant check in
     * onRequestPermissionsResult reads result indices 0 and 1 in this order.
     */
    private val permissions = arrayOf(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * activity is STARTED, as the Activity Result API requires. It is only used to return from the
     * system settings screen.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onBluetoothPermissionResult(result)
    }

    /**
     * The returned ActivityResult is not read, because the user may have changed permissions in
     * settings. The grant state is queried again, and the Bluetooth screen opens only if both
     * permissions are now held. This path does not advance sessionCount.
     */
    private fun onBluetoothPermissionResult(result: ActivityResult) {
        BaseActivity.setShowAppOpenAd(false)
        val granted = PermissionHelper.hasPermissions(this, permissions)
        if (granted) {
            openScreen(Intent(this, BluetoothActivity::class.java))
        }
    }
    
    private fun init() {
        // Resets the shared navigation counter whenever the dashboard is created, so the
        // interstitial cadence starts over.
        AppConstants.sessionCount = 0
        loadInterstitialAd()
        setupNativeAdLayout()
        setupTitle()
        setupClickListeners()
    }
    
    private fun setupNativeAdLayout() {
        binding.mainLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first callback, so the native ad is loaded once and not again on
                // every later layout pass.
                binding.mainLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Height left for the ad below the content. For example, a 2000 px container minus
                // a 150 px toolbar, a 1500 px mainLayout and 20 px padding leaves 330 px.
                val availableHeight =
                    binding.container.height - (binding.toolbar.tbDeviceInfoDashboard.height + binding.mainLayout.height + resources.getDimensionPixelSize(R.dimen.smallPadding))
                
                val minNativeHeight = resources.getDimensionPixelSize(R.dimen.native_ad_min_height)
                // The comparison is strict. If the minimum were 300 px, the 330 px above would
                // pick the big layout, while exactly 300 px would pick the small one.
                val shouldLoadLarge = availableHeight > minNativeHeight
                
                loadNativeAd(
                    binding.nativeAdFrame,
                    showMedia = true,
                    isBigLayout = shouldLoadLarge
                )
            }
        })
    }
    
    private fun setupClickListeners() {
        binding.apply {
            // Toolbar
            toolbar.ivDeviceInfoNavigation.setOnClickListener(this@DeviceInfoDashboardActivity)
            
            deviceLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
            osLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
            processorLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
            sensorLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
            batteryLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
            networkLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
            cameraLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
            storageLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
            bluetoothLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
            displayLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
            appsLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
            featuresLayout.setOnClickListener(this@DeviceInfoDashboardActivity)
        }
    }
    
    private fun setupTitle() {
        binding.toolbar.tvDeviceInfoToolbarTitle.text = getString(R.string.device_info)
    }

    // Counts opened screens and shows an interstitial each time the counter reaches 3
    private fun showInterstitialAfterNavigation() {
        // The check runs before the increment. From 0, openings one to three raise the counter to
        // 3 with no ad. The fourth finds 3, resets it, shows the ad and leaves 1, so ads come on
        // the 4th, 7th, 10th opening and so on.
        if (AppConstants.sessionCount == 3) {
            AppConstants.sessionCount = 0
            showInterstitialAd()
        }
        AppConstants.sessionCount = AppConstants.sessionCount + 1
    }

    /**
     * Every exit from the dashboard tries an interstitial, including the toolbar arrow, which
     * routes here through onClick.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitialAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    override fun onComplete() {}
    override val activityCallback: ActivityCallback? get() = this
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
            R.id.llDevice -> {
                // Each navigation branch opens its screen and then advances the shared counter;
                // the same pair repeats for every row below.
                openScreen(Intent(this, DeviceInfoActivity::class.java))
                showInterstitialAfterNavigation()
            }
            
            R.id.llOs -> {
                openScreen(Intent(this, OsInfoActivity::class.java))
                showInterstitialAfterNavigation()
            }
            
            R.id.llProcessor -> {
                openScreen(Intent(this, ProcessorInfoActivity::class.java))
                showInterstitialAfterNavigation()
            }
            
            R.id.llSensor -> {
                openScreen(Intent(this, SensorInfoActivity::class.java))
                showInterstitialAfterNavigation()
            }
            
            R.id.llBattery -> {
                openScreen(Intent(this, BatteryInfoActivity::class.java))
                showInterstitialAfterNavigation()
            }
            
            R.id.llNetwork -> {
                openScreen(Intent(this, NetworkInfoActivity::class.java))
                showInterstitialAfterNavigation()
            }
            
            R.id.llCamera -> {
                openScreen(Intent(this, CameraActivity::class.java))
                showInterstitialAfterNavigation()
            }
            
            R.id.llStorage -> {
                openScreen(Intent(this, StorageActivity::class.java))
                showInterstitialAfterNavigation()
            }
            
            R.id.llBluetooth -> {
                // Runtime Bluetooth scan and connect permissions exist only from Android 12 (API
                // 31), so older versions open the screen without asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (PermissionHelper.hasPermissions(this, permissions)) {
                        openScreen(Intent(this, BluetoothActivity::class.java))
                        showInterstitialAfterNavigation()
                    } else {
                        // The outcome arrives in onRequestPermissionsResult under
                        // bluetoothInfoRequestCode.
                        PermissionHelper.requestPermissions(this, permissions, AppConstants.bluetoothInfoRequestCode)
                    }
                } else {
                    openScreen(Intent(this, BluetoothActivity::class.java))
                    showInterstitialAfterNavigation()
                }
            }
            R.id.llDisplay -> {
                openScreen(Intent(this, DisplayActivity::class.java))
                showInterstitialAfterNavigation()
            }
            
            R.id.llApps -> {
                openScreen(Intent(this, AppsActivity::class.java))
                showInterstitialAfterNavigation()
            }
            
            R.id.llFeatures -> {
                openScreen(Intent(this, FeaturesActivity::class.java))
                showInterstitialAfterNavigation()
            }
            
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            AppConstants.bluetoothInfoRequestCode -> {
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when
                // both are granted. One denial gives -1 and two give -2, and either way the
                // rationale dialog is shown.
                if (grantResults.isNotEmpty() &&
                    (grantResults[0] + grantResults[1]) == PackageManager.PERMISSION_GRANTED
                ) {
                    openScreen(Intent(this, BluetoothActivity::class.java))
                    showInterstitialAfterNavigation()
                } else {
                    val permissionTitle = getString(R.string.bluetooth_)
                    val permissionMessage = getString(R.string.bluetooth_scanning_permission_is_required_for_determine_bluetooth_data)
                    // The dialog's settings action goes to onSettingsRequested with the original
                    // request code, so a new request lands back in this method.
                    PermissionHelper.showRationaleDialog(
                        context = this,
                        title = permissionTitle,
                        message = permissionMessage,
                        onSettingsClick = { onSettingsRequested(requestCode, it) },
                        onRationaleDismissed = { v -> onRationaleDismissed(v) }
                    )
                }
            }
        }
    }

    private fun onRationaleDismissed(view: View) {
    }

    private fun onSettingsRequested(requestCode: Int, view: View) {
        // When PermissionHelper.shouldShowRationale returns false, the app's details page in
        // system settings is opened through permissionLauncher, since after a permanent denial the
        // system no longer shows its prompt. Otherwise the permissions are requested again.
        if (!PermissionHelper.shouldShowRationale(this, permissions)) {
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package" scheme with this app's package name points the settings intent at this
            // app's own details page.
            val uri = Uri.fromParts("package", this.packageName, null)
            intent.data = uri
            permissionLauncher.launch(intent)
        } else {
            PermissionHelper.requestPermissions(this, permissions, requestCode)
        }
    }

}
