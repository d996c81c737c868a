/*
 * Home screen that shows live device summaries and routes to the detail screens. init, called from
 * onCreate, wires the click handlers and starts several things: notification permission and work,
 * the update check, ads, the pending-purchase check, the version display, a RAM loop and the
 * battery receiver, and then it fills in storage once. RAM values refresh every second through a
 * self-reposting Runnable on the main-looper handler. Battery values arrive through
 * ACTION_BATTERY_CHANGED broadcasts. Banner size is chosen after layout from onResume and
 * onComplete, which also hide the purchase UI from stored flags. onDestroy unregisters the
 * receiver and removes the pending RAM callback.
 */
package com.evmerel.allmobileinfo.activities

import android.Manifest
import android.app.ActivityManager
import android.app.usage.StorageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.LayerDrawable
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.ads.isAdsEnabled
import app.ads.loadMediumBanner
import app.ads.loadBanner
import app.ads.AppConstants
import app.ads.showAppUpdateDialog
import app.ads.showBuyAdFreeDialog
import app.ads.showBuyPendingDialog
import app.ads.showInternetConnectionDialog
import app.ads.showRateUsDialog
import app.ads.PermissionHelper
import app.ads.WindowUtils
import interfaces.ActivityCallback
import app.prefs.PrefStore
import app.updates.AppUpdateChecker
import app.updates.UpdateListener
import androidx.activity.enableEdgeToEdge
import com.common.module.storage.AppPref
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityMainBinding
import com.evmerel.allmobileinfo.datalayers.serverad.OnAdLoaded
import com.evmerel.allmobileinfo.notification.workmanager.NotificationWorkStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Acts as its own ActivityCallback, ad-load listener and click listener, so every button in
 * setClickListeners routes to onClick below.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ActivityCallback, OnAdLoaded, View.OnClickListener {
    /**
     * Main-looper handler that runs the RAM refresh chain, so the Runnable always starts on the UI
     * thread; onDestroy removes its pending callback.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var updateRunnable: Runnable? = null
    private val updateIntervalMs = 1000L
    /**
     * Guards only the first post in startRamMonitoring and is never reset; later posts come from
     * updateRamUsage itself.
     */
    private var isRamUpdateScheduled = false
    /**
     * Read in adLoad so that a screen opened from DemoActivity does not redirect straight back to
     * it.
     */
    private var cameFromDemo = false
    /**
     * Requested only on API 33 and above, where POST_NOTIFICATIONS exists as a runtime permission.
     */
    private var permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    override val activityCallback: ActivityCallback
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar(binding.tbMain.toolbar)
        WindowUtils.setUpWindow(window)
        init()
        // Edge-to-edge is enabled after init has already bound the views and started the monitors.
        enableEdgeToEdge()
    }

    private fun init() {
        // Only the presence of the extra is checked; its value is ignored.
        cameFromDemo = intent.hasExtra("comeFromDemo")
        setClickListeners()
        setUpToolbar()
        requestNotificationPermission()
        scheduleNotificationWork()
        checkForAppUpdate()
        initAds()
        checkPurchasePending()
        setAndroidVersionInfo()
        startRamMonitoring()
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level
        // at once; onDestroy unregisters it.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // Up to API 29 storage is read with StatFs; above that, updateStorageInfo uses
        // StorageStatsManager, whose own R check matches this else branch, so every level gets one
        // path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
            updateStorageInfoLegacy()
        else
            updateStorageInfo(this)
    }

    private fun initAds() {
        fetchAdData()
    }

    private fun fetchAdData() {
        loadAds(this)
    }

    private fun setUpToolbar() {
        binding.tbMain.ivInApp.visibility = View.VISIBLE
        binding.tbMain.ivRateHome.visibility = View.VISIBLE
        binding.tbMain.ivEnd.visibility = View.VISIBLE
    }

    /**
     * apply returns the binding, so this function's value is the binding rather than Unit.
     */
    private fun setClickListeners() = binding.apply {
        tbMain.ivEnd.setOnClickListener(this@MainActivity)
        tbMain.ivRateHome.setOnClickListener(this@MainActivity)
        tbMain.ivInApp.setOnClickListener(this@MainActivity)
        rlDeviceInfo.setOnClickListener(this@MainActivity)
        rlDeviceTest.setOnClickListener(this@MainActivity)
        rlSpeedTest.setOnClickListener(this@MainActivity)
        tbMain.ivRateHome.setOnClickListener(this@MainActivity)
        rlDeviceName.setOnClickListener(this@MainActivity)
        clBattery.setOnClickListener(this@MainActivity)
        clRam.setOnClickListener(this@MainActivity)
        llInternalStorage.setOnClickListener(this@MainActivity)
    }

    /**
     * Defers the banner choice until the first layout pass, when the view heights are measured;
     * the listener removes itself, so each call measures once.
     */
    private fun observeBannerLayout() {
        binding.llMain.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.llMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Height left below the toolbar and the main content; for example 2000 − (150 +
                // 1400 + 20) = 430 px, which beats a 250 px rect banner, so the medium banner
                // loads.
                val spaceAvailable =
                    binding.clMain.height - (binding.tbMain.toolbar.height + binding.llMain.height + resources.getDimensionPixelSize(
                        R.dimen.smallPadding
                    ))
                if (spaceAvailable > resources.getDimensionPixelSize(R.dimen.rect_banner_height)) {
                    this@MainActivity.loadMediumBanner(binding.rlAds.adContainer)
                } else {
                    this@MainActivity.loadBanner(binding.rlAds.adContainer)
                }
            }
        })
    }

    /*Convert storage bytes to gb, mb based on input unit*/
    private fun Long.bytesToUnit(unit: Double = 1024.0) = this / unit / unit / unit
    /**
     * The first division is on Long and truncates the bytes below one KiB before switching to
     * Double; 8589934592 gives 8.0.
     */
    private fun Long.bytesToGb() = this / 1024 / 1024.0 / 1024

    /**
     * The TextView gets the user-visible device name. A VERSION_CODES field whose int equals
     * SDK_INT sets the "Android x" text; if no field matches, tvDeviceVersion keeps its layout
     * text.
     */
    private fun setAndroidVersionInfo() {
        binding.tvDeviceName.text = Settings.Global.getString(
            contentResolver, Settings.Global.DEVICE_NAME
        )
        for (field in Build.VERSION_CODES::class.java.fields) {
            val release = Build.VERSION.RELEASE
            var versionSdkCode = -1
            try {
                // The fields are static, so the Any() receiver is ignored by reflection and only
                // the constant's value is read.
                versionSdkCode = field.getInt(Any())
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            if (versionSdkCode == Build.VERSION.SDK_INT) {
                binding.tvDeviceVersion.text = getString(R.string.android_, release)
            }
            try {
                // Unparsable releases fall back to 0.0f, which the image table maps to its
                // default.
                val version = parseVersion(release)
                if (version != null) {
                    setAndroidVersionImage(version)
                } else {
                    setAndroidVersionImage(0.0f)
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps at most the first two dot-separated parts: "8.1.0" becomes 8.1f, "13" becomes 13.0f,
     * and a non-numeric release becomes null through the catch.
     */
    private fun parseVersion(version: String): Float? {
        return try {
            version.split(".").take(2).joinToString(".").toFloat()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Matches by exact Float equality. This works because parseVersion builds the same literals
     * ("7.1.2" gives 7.1f), and any release not listed, such as 16, falls to the else image.
     */
    private fun setAndroidVersionImage(version: Float) {
        val imageResId = when (version) {
            1.0f -> R.drawable.img_version_applepie
            1.1f -> R.drawable.img_version_bananabread
            1.5f -> R.drawable.ic_android_cupcake
            1.6f -> R.drawable.ic_android_donut
            2.0f, 2.1f -> R.drawable.ic_android_two
            2.2f -> R.drawable.ic_android_froyo
            2.3f -> R.drawable.ic_android_gingerbread
            3.0f, 3.2f -> R.drawable.ic_android_honey_comb
            4.0f -> R.drawable.ic_icecream_sendwich
            4.1f, 4.2f, 4.3f -> R.drawable.ic_android_jelly_bean
            4.4f -> R.drawable.ic_andorid_four
            5.0f, 5.1f -> R.drawable.ic_android_five
            6.0f -> R.drawable.ic_android_six
            7.0f, 7.1f -> R.drawable.ic_android_seven
            8.0f, 8.1f -> R.drawable.ic_android_oreo
            9.0f -> R.drawable.ic_android_nine
            10.0f -> R.drawable.ic_android_ten
            11.0f -> R.drawable.ic_android_elevlen
            12.0f -> R.drawable.ic_android_twelve
            13.0f -> R.drawable.ic_logo
            14.0f -> R.drawable.ic_android_fourteen
            15.0f -> R.drawable.ic_android_fifteen
            else -> R.drawable.img_version_applepie
        }
        binding.ivVersion.setImageResource(imageResId)
    }

    /**
     * Schedules only the first tick after one second; each tick then reposts the same Runnable,
     * giving a one-second loop until onDestroy removes it.
     */
    private fun startRamMonitoring() {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        updateRunnable = Runnable { updateRamUsage(this, activityManager) }
        if (!isRamUpdateScheduled) {
            handler.postDelayed(updateRunnable!!, updateIntervalMs)
            isRamUpdateScheduled = true
        }
    }

    /**
     * Reads MemoryInfo on Dispatchers.Default in a fresh scope not tied to the lifecycle, then
     * switches to Main to update the views. Example: totalMem 8 GiB and availMem 3 GiB give 5 GiB
     * used, and Long math 5×100/8 shows 62, with the .5 dropped.
     */
    private fun updateRamUsage(context: Context, activityManager: ActivityManager) {
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        coroutineScope.launch {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val totalRamStr = WindowUtils.formatBytes(memoryInfo.totalMem)
            val usedRamStr = WindowUtils.formatBytes(memoryInfo.totalMem - memoryInfo.availMem)
            val totalRam = memoryInfo.totalMem
            val freeRam = memoryInfo.availMem
            val usedRam = totalRam - freeRam
            val usedPercentage = (usedRam * 100 / totalRam)
            withContext(Dispatchers.Main) {
                binding.tvUsedRam.text = context.getString(R.string.used_ram, usedRamStr, totalRamStr)
                binding.tvRamPercentage.text =
                    context.getString(R.string.ram_percentage, usedPercentage)
                binding.pbRamPercentage.setPercent(usedPercentage.toInt())
            }
        }
        // The repost happens right after launching the coroutine, not after it finishes, so ticks
        // stay one second apart however long the read takes.
        handler.postDelayed(updateRunnable!!, updateIntervalMs)
    }

    /**
     * Combines a rounded marketed size with an exact GiB free value. Example: a total of
     * 64,000,000,000 bytes rounds to 64, 20 GiB free gives 44 used, and the bar shows 44×100/64 =
     * 68.75, truncated to 68.
     */
    private fun updateStorageInfoLegacy() {
        val file = Environment.getDataDirectory()
        val stat = StatFs(file.path)
        val blockSize = stat.blockSizeLong
        val freeSize = stat.availableBlocksLong * blockSize
        val totalSize = stat.blockCountLong * blockSize
        val usedStorageGb =
            totalSize.roundToStorageGb() - freeSize.bytesToGb()
        binding.tvUsedStorage.text =
            getString(R.string.used_storage, usedStorageGb, getString(R.string.gb))
        binding.tvTotalStorage.text = getString(
            R.string.total_storage_, totalSize.roundToStorageGb(), getString(R.string.gb)
        )
        val storageUsage = (usedStorageGb * 100 / totalSize.roundToStorageGb())
        binding.pbStorage.setProgress(storageUsage.toInt())
    }

    /**
     * Stats always come from UUID_DEFAULT, so the loop over volumes only decides whether a primary
     * volume exists; each primary one rewrites the same views.
     */
    private fun updateStorageInfo(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val storageVolumes = storageManager.storageVolumes
            val storageStatsManager =
                context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            for (storageVolume in storageVolumes) {
                if (storageVolume.isPrimary) {
                    val totalAmount =
                        storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT)
                    val freeAmount =
                        storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT)
                    // The binary unit is used only when the total in GiB equals a listed size
                    // exactly, otherwise the decimal unit. Example: 128,000,000,000 bytes is 119.2
                    // GiB, which is not listed, so it becomes 128.0 decimal GB.
                    val baseStorage =
                        if (totalAmount.bytesToUnit() in listOf(
                                4.0,
                                8.0,
                                16.0,
                                32.0,
                                64.0,
                                128.0,
                                256.0,
                                512.0,
                                1024.0
                            ).toSet()
                        ) {
                            totalAmount.bytesToUnit()
                        } else {
                            totalAmount.bytesToUnit(1000.0)
                        }
                    // Chooses its unit by testing totalAmount, not freeAmount, so free and total
                    // are always in the same unit before they are subtracted.
                    val baseFree =
                        if (totalAmount.bytesToUnit() in listOf(
                                4.0,
                                8.0,
                                16.0,
                                32.0,
                                64.0,
                                128.0,
                                256.0,
                                512.0,
                                1024.0
                            ).toSet()
                        ) {
                            freeAmount.bytesToUnit()
                        } else {
                            freeAmount.bytesToUnit(1000.0)
                        }
                    binding.tvTotalStorage.text = getString(
                        R.string.total_storage_,
                        totalAmount.roundToStorageGb(),
                        getString(R.string.gb)
                    )
                    binding.tvUsedStorage.text = getString(
                        R.string.used_storage,
                        baseStorage - baseFree,
                        getString(R.string.gb)
                    )
                    // Continuing the example, 30e9 bytes free gives 98.0 used and 100×98/128 =
                    // 76.5, truncated to 76.
                    binding.pbStorage.setProgress(((100 * (baseStorage - baseFree)) / baseStorage).toInt())
                }
            }
        }
    }

    /**
     * Maps a byte count to the next marketed power-of-two size. For a value between 2^(31+i) and
     * 2^(32+i) it returns 2^(i+2): 3 GiB gives 4.0 and 119 GiB gives 128.0. The inclusive ranges
     * share their ends, so exactly 2^32 matches the first range and gives 4.0. Values below 2 GiB
     * or above 1 TiB come back as the raw byte count.
     */
    private fun Long.roundToStorageGb(): Double {
        val storageSizes = listOf(
            2147483648L,
            4294967296L,
            8589934592L,
            17179869184L,
            34359738368L,
            68719476736L,
            137438953472L,
            274877906944L,
            549755813888L,
            1099511627776L
        )
        for (i in 0 until storageSizes.size - 1) {
            if (this in storageSizes[i]..storageSizes[i + 1]) {
                return 2.0.pow(i + 2)
            }
        }
        return this.toDouble()
    }

    /**
     * Level is used as a percent without EXTRA_SCALE, and temperature arrives in tenths of a
     * degree Celsius, so Int division turns 312 into 31. A null context skips the update.
     */
    private val batteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, batteryStatusIntent: Intent?) {
            context?.let {
                val level = batteryStatusIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
                val temperature =
                    (batteryStatusIntent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10

                // Posts the view update to the main looper instead of touching the views inside
                // onReceive.
                Handler(Looper.getMainLooper()).post {
                    updateBatteryInfo(level, temperature, it)
                }
            }
        }
    }

    /**
     * Level 19 tints the bar with the error colour and 20 tints it turquoise. The cast relies on
     * progressDrawable being a LayerDrawable with an android.R.id.progress layer.
     */
    private fun updateBatteryInfo(level: Int, temperature: Int, context: Context) {
        binding.tvBatteryPercentage.text = getString(R.string.battery_percentage, level)
        binding.tvBatteryTemperature.text =
            getString(R.string.battery_temperature, temperature.toFloat())

        // Progress is set before max is set to 100.
        binding.pbBattery.progress = level
        binding.pbBattery.max = 100

        val drawable = (binding.pbBattery.progressDrawable as LayerDrawable)
            .findDrawableByLayerId(android.R.id.progress)
        if (level < 20) {
            drawable.setTint(ContextCompat.getColor(context, R.color.design_default_color_error))
        } else {
            drawable.setTint(ContextCompat.getColor(context, R.color.medium_turquoise))
        }
    }

    /**
     * Runs before super.onResume on every return to the screen. Because observeBannerLayout is
     * called each time, a fresh one-shot layout listener is added each time ads are enabled.
     */
    override fun onResume() {
        if (isAdsEnabled())
            observeBannerLayout()
        else {
            binding.rlAds.adContainer.visibility = View.GONE
        }
        val isProVersionPurchased =
            AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        // A stored REMOVE_ADS_KEY hides all purchase entry points.
        if (isProVersionPurchased) {
            binding.tbMain.ivInApp.visibility = View.GONE
            binding.removeAdsLayout.visibility = View.GONE
            binding.removeAdsIcon.visibility = View.GONE
        }
        val isFromPlayStore =
            AppPref.instance.sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        // Outside a Play Store install, the in-app icon is hidden even when nothing has been
        // purchased.
        if (isFromPlayStore.not()) {
            binding.tbMain.ivInApp.visibility = View.GONE
        }
        super.onResume()
    }

    /**
     * Pairs with the registerReceiver call in init; the receiver is unregistered before the base
     * class is destroyed.
     */
    override fun onDestroy() {
        unregisterReceiver(batteryReceiver)
        // Ends the RAM refresh chain that startRamMonitoring started.
        updateRunnable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasPermissions(this, permissions)) {
                // 1234 is the request code passed with the permission request.
                PermissionHelper.requestPermissions(this, permissions, 1234)
            }
        }
    }

    /**
     * A one-time request with a delay in minutes. Plain enqueue, not unique work, so each creation
     * of this activity adds another request.
     */
    private fun scheduleNotificationWork() {
        val workInterval = WindowUtils.getWorkIntervalMinutes()
        val workRequest = OneTimeWorkRequestBuilder<NotificationWorkStart>()
            .setInitialDelay(workInterval, TimeUnit.MINUTES)
            .build()

        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }

    /**
     * If the package lookup fails, packageInfo stays null and the !! throws. The callback requires
     * non-null version and date strings, stores isPublished as the text "true" or "false", and
     * only a published update shows the dialog, whose action calls rateApp and then finishes this
     * screen.
     */
    private fun checkForAppUpdate() {
        val appUpdateChecker = AppUpdateChecker(this)
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(this.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        appUpdateChecker.checkUpdate(packageInfo!!, object : UpdateListener {
            override fun onResult(
                packageInfo: PackageInfo,
                playStoreVersionValue: String?,
                lastUpdatedValue: String?,
                isPublished: Boolean
            ) {
                PrefStore.putString("playStoreVersion", playStoreVersionValue!!)
                PrefStore.putString("playStoreDate", lastUpdatedValue!!)
                PrefStore.putString("isPublish", "" + isPublished)
                if (isPublished) {
                    this@MainActivity.showAppUpdateDialog(
                        playStoreVersionValue
                    ) { WindowUtils.rateApp(activity = this@MainActivity).also { finish() } }
                }
            }
        })
    }

    /**
     * ActivityCallback hook that repeats onResume's banner and visibility logic and also re-checks
     * a pending purchase.
     */
    override fun onComplete() {
        if (isAdsEnabled()) {
            observeBannerLayout()
        } else {
            binding.rlAds.adContainer.visibility = View.GONE
        }
        val isProVersionPurchased =
            AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (isProVersionPurchased) {
            binding.tbMain.ivInApp.visibility = View.GONE
            binding.removeAdsLayout.visibility = View.GONE
            binding.removeAdsIcon.visibility = View.GONE
        }
        checkPurchasePending()
        val isFromPlayStore =
            AppPref.instance.sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (isFromPlayStore.not()) {
            binding.tbMain.ivInApp.visibility = View.GONE
        }
    }

    /**
     * Shows the pending dialog whenever IS_PURCHASE_PENDING is stored as true, both at init and on
     * each onComplete.
     */
    private fun checkPurchasePending() {
        val sharedPref = AppPref.instance.sharedPreferences
        val b = sharedPref.getBoolean("IS_PURCHASE_PENDING", false)
        if (b) showBuyPendingDialog(this)
    }

    /**
     * The isLoaded value is ignored. The redirect depends only on the stored isStatusChanged flag
     * and on not having come from the demo screen, and it finishes this screen after starting
     * DemoActivity.
     */
    override fun adLoad(isLoaded: Boolean) {
        if (!cameFromDemo && AppPref.instance.sharedPreferences.getBoolean(
                "isStatusChanged", false
            )
        ) {
            //If status changed start Demo
            if (AppPref.instance.sharedPreferences.getBoolean("isStatusChanged", false)) {
                startActivity(Intent(this, DemoActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Routes by view id. The RAM and storage cards both open StorageActivity and differ only in
     * which AppConstants flag they set before launch, so the flag must be set before openScreen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivRateHome -> onRateClicked()
            R.id.ivInApp -> onInAppClicked()
            R.id.rlDeviceInfo -> openScreen(Intent(this, DeviceInfoDashboardActivity::class.java))
            R.id.rlDeviceTest -> openScreen(Intent(this, DeviceTestDashboardActivity::class.java))
            R.id.rlSpeedTest -> openScreen(Intent(this, InternetSpeedTestActivity::class.java))
            R.id.ivEnd -> openScreen(Intent(this, SettingActivity::class.java))
            R.id.rlDeviceName -> {
                val intent = Intent(this, OsInfoActivity::class.java)
                intent.putExtra(AppConstants.comeFromHomeKey, true)
                openScreen(intent)
            }

            R.id.clBattery -> {
                val intent = Intent(this, BatteryInfoActivity::class.java)
                intent.putExtra(AppConstants.comeFromHomeKey, true)
                openScreen(intent)
            }

            R.id.clRam -> {
                val intent = Intent(this, StorageActivity::class.java)
                intent.putExtra(AppConstants.comeFromHomeKey, true)
                AppConstants.isRamSectionRequested = true
                openScreen(intent)
            }

            R.id.llInternalStorage -> {
                val intent = Intent(this, StorageActivity::class.java)
                intent.putExtra(AppConstants.comeFromHomeKey, true)
                AppConstants.isStorageSectionRequested = true
                openScreen(intent)
            }
        }
    }

    /**
     * Opens ExitActivity without calling super, so back does not finish this screen here.
     */
    override fun onBackPressed() {
        openScreen(Intent(this, ExitActivity::class.java))
    }

    /**
     * The ad-free purchase dialog is offered only while connected; otherwise a connection dialog
     * is shown instead.
     */
    private fun onInAppClicked() {
        if (WindowUtils.isInternetConnected(this)) {
            showBuyAdFreeDialog { onInAppConfirmed() }
        } else {
            showInternetConnectionDialog()
        }
    }

    /**
     * Runs only after the user confirms in the buy-ad-free dialog.
     */
    private fun onInAppConfirmed() {
        startPurchase()
    }
    private fun onRateClicked() {
        showRateUsDialog { onRateConfirmed() }
    }

    /**
     * Runs only after the user confirms in the rate dialog; unlike the update path, it does not
     * finish the screen.
     */
    private fun onRateConfirmed() {
        WindowUtils.rateApp(activity = this)
    }

}
