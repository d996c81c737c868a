/*
 * Shows the device's RAM and internal storage figures, with ads loaded on entry. onCreate calls
 * init, which fills in storage once and posts updateRunnable on a main-thread handler. Each run of
 * the runnable calls refreshRamUsage, which reads memory info on an IO coroutine, posts itself
 * again 500 ms later, and refreshes storage through updateStorageInfo (API Q and below) or
 * updateStorageVolumes (R and above). The loop keeps going until onDestroy removes the runnable.
 * Global flags in AppConstants decide whether interstitial ads are used and which section is
 * shown.
 */
package com.evmerel.allmobileinfo.activities

import android.app.ActivityManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.os.storage.StorageManager
import android.view.View
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityStorageBinding
import interfaces.ActivityCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.loadBanner
import app.ads.loadInterstitialAd
import app.ads.showInterstitialAd
import app.ads.AppConstants
import app.ads.WindowUtils

class StorageActivity : BaseActivity<ActivityStorageBinding>(ActivityStorageBinding::inflate), ActivityCallback,
    View.OnClickListener {

    /**
     * Assigned in scheduleRamUpdates, which init runs during onCreate, so it is set before
     * onDestroy passes it to removeCallbacks.
     */
    private lateinit var updateRunnable: Runnable
    /**
     * Stops scheduleRamUpdates from posting a second chain. It is never cleared, so a repeat call
     * would only replace updateRunnable without posting it.
     */
    private var scheduled = false
    private var handler = Handler(Looper.getMainLooper())
    private val updateIntervalMs: Long = 500

    private fun init() {
        // The extra is written into a global flag, which onBackPressed reads later to decide
        // whether to show the interstitial.
        AppConstants.isPremium = intent.getBooleanExtra(AppConstants.comeFromHomeKey, false)
        if (AppConstants.isPremium) {
            loadInterstitialAd()
        }
        loadBanner(binding.adsBinding.adContainer)
        // The progress bar stays visible until the first refreshRamUsage tick hides it, about
        // updateIntervalMs after start.
        showLoading()
        setupTitle()
        setupNavigation()
        updateStorageInfo()
        scheduleRamUpdates()
        showRequestedSection()
    }

    private fun bytesToGb(bytes: Long): Double {
        // The first division is on Long and drops any remainder below 1 KiB. The rest is done in
        // Double, so 32,212,254,720 bytes gives 30.0.
        return bytes / 1024 / 1024.0 / 1024
    }

    private fun scheduleRamUpdates() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        updateRunnable = Runnable {
            refreshRamUsage(this, activityManager)
        }

        if (!scheduled) {
            handler.postDelayed(updateRunnable, updateIntervalMs)
            scheduled = true
        }
    }

    // Reschedules itself, so RAM and storage figures keep refreshing
    private fun refreshRamUsage(activity: StorageActivity, activityManager: ActivityManager) {
        // Runs on the main thread from the handler. Only the memory read goes to IO, and the UI
        // writes come back through Dispatchers.Main.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            val total = WindowUtils.formatBytes(memoryInfo.totalMem)
            val used = WindowUtils.formatBytes(memoryInfo.totalMem - memoryInfo.availMem)
            val available = WindowUtils.formatBytes(memoryInfo.availMem)
            // Integer arithmetic truncates the result. With 8 GiB total and 3 GiB available, 5 GiB
            // × 100 / 8 GiB gives 62.
            val percentage = (memoryInfo.totalMem - memoryInfo.availMem) * 100 / memoryInfo.totalMem

            withContext(Dispatchers.Main)
            {
                binding.usedRamText.text = available
                binding.availableRamText.text = "$used/$total"
                binding.usedRamPercentText.text = "$percentage%"
                binding.ramSpaceBar.setPercent(percentage.toInt())
            }
        }
        // Posted right after launch without waiting for the coroutine, so ticks stay 500 ms apart
        // however long the read takes.
        handler.postDelayed(updateRunnable, updateIntervalMs)

        hideLoading()
        binding.storageLayout.visibility = View.VISIBLE

        // Storage is recomputed on every tick as well. On R and above this launches another IO
        // coroutine each time.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            updateStorageInfo()
        } else {
            updateStorageVolumes(activity)
        }
    }

    private fun updateStorageInfo() {
        val dataDir = Environment.getDataDirectory()

        val stat = StatFs(dataDir.path)

        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong

        // The total uses every block, while the available figure uses availableBlocksLong, the
        // blocks usable by the app.
        val totalSpaceBytes = stat.blockCountLong * blockSize
        val availableSpaceBytes = availableBlocks * blockSize

        val totalSpaceGb = roundToStorageTier(totalSpaceBytes)
        val availableSpaceGb = bytesToGb(availableSpaceBytes)
        // Used space is the nominal tier minus the actually free space. For 120,000,000,000 bytes
        // total the tier is 128.0, and with 30.0 GB free, used is 98.00.
        val usedGb = totalSpaceGb - availableSpaceGb

        binding.usedStorageText.text = "${String.format("%.2f", usedGb)}  GB"
        binding.totalStorageText.text = "/${totalSpaceGb.toString()} GB"
        binding.availableStorageText.text = " ${String.format("%.2f", availableSpaceGb)} GB"

        // The tier is computed a second time for the divisor. In the example above, 98 × 100 / 128
        // gives 76.
        val percentage = (usedGb * 100 / roundToStorageTier(totalSpaceBytes)).toInt()

        binding.internalStorageBar.setProgress(percentage)
    }

    private fun updateStorageVolumes(context: Context) {
        // refreshRamUsage only calls this above Q, and this check repeats that condition for the
        // API R calls below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                val volumes = storageManager.storageVolumes
                val statsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager

                for (volume in volumes) {
                    // Only the primary volume is used, and its figures come from UUID_DEFAULT
                    // rather than from the volume object itself.
                    if (volume.isPrimary) {

                        val totalBytes = statsManager.getTotalBytes(StorageManager.UUID_DEFAULT)
                        val availableBytes = statsManager.getFreeBytes(StorageManager.UUID_DEFAULT)

                        var totalGB = bytesIn(totalBytes)
                        var factor = 1024.0

                        // Sizes that don't land on a binary tier are counted in decimal units
                        when (totalGB) {
                            // This is an exact Double match. For 128,000,000,000 bytes, bytesIn
                            // gives about 119.2, so it falls to else and becomes exactly 128.0 in
                            // units of 1000.
                            4.0, 8.0, 16.0, 32.0, 64.0, 128.0, 256.0, 512.0, 1024.0 -> {
                            }
                            else -> {
                                factor = 1000.0
                                totalGB = bytesIn(totalBytes, 1000.0)
                            }
                        }

                        // Free bytes are converted with the same factor chosen for the total, so
                        // both figures use the same unit.
                        val usedGB = totalGB - bytesIn(availableBytes, factor)
                        // This equals bytesIn(availableBytes, factor), reached by subtracting back
                        // from the total.
                        val availableGB =  totalGB - usedGB


                        withContext(Dispatchers.Main) {
                            binding.usedStorageText.text = String.format("%.2f", usedGB) + " GB"
                            binding.totalStorageText.text = "/$totalGB GB"
                            // The space flag in " % .2f" puts a leading space before positive
                            // numbers.
                            binding.availableStorageText.text = " % .2f".format(availableGB) + " GB"
                        }
                        val percentage = usedGB * 100 / totalGB
                        withContext(Dispatchers.Main) { binding.internalStorageBar.setProgress(percentage.toInt()) }

                    }
                }
            }
        }
    }

    /**
     * Divides by factor three times, so with 1024 the result is GiB and with 1000 it is decimal
     * GB.
     */
    private fun bytesIn(bytes: Long, factor: Double = 1024.0) = bytes / factor / factor / factor


    private fun roundToStorageTier(bytes: Long): Double {

        // Both bounds are inclusive and the first match wins, so exactly 4 GiB gives 4.0. Below 2
        // GiB or above 1 TiB, the byte count itself is returned as a Double.
        return when {
            bytes >= 2_147_483_648L && bytes <= 4_294_967_296L -> 4.0    // 2–4 GB → 4GB
            bytes >= 4_294_967_296L && bytes <= 8_589_934_592L -> 8.0    // 4–8 GB → 8GB
            bytes >= 8_589_934_592L && bytes <= 17_179_869_184L -> 16.0 // 8–16 GB → 16GB
                bytes >= 17_179_869_184L && bytes <= 34_359_738_368L ->32.0 // 16–32 GB → 32GB
                bytes >= 34_359_738_368L && bytes <= 68_719_476_736L ->64.0 // 32–64 GB → 64GB
            bytes >= 68_719_476_736L && bytes <= 137_438_953_472L ->128.0 // 64–128 GB → 128GB
            bytes >= 137_438_953_472L && bytes <= 274_877_906_944L -> 256.0   // 128–256 GB → 256GB
            bytes >= 274_877_906_944L && bytes <= 549_755_813_888L -> 512.0   // 256–512 GB → 512GB
            bytes >= 549_755_813_888L && bytes <= 1_099_511_627_776L -> 1024.0   // 512–1024 GB → 1024GB

            else -> bytes.toDouble()
        }
    }

    private fun showRequestedSection() {
        // The flags are global, set before this screen opens, and cleared once used. If neither is
        // set, both layouts keep their layout-file visibility.
        if (AppConstants.isRamSectionRequested) {
            binding.ramLayout.visibility = View.VISIBLE
            binding.internalStorageLayout.visibility = View.GONE
            AppConstants.isRamSectionRequested = false
        } else if (AppConstants.isStorageSectionRequested) {
            binding.internalStorageLayout.visibility = View.VISIBLE
            binding.ramLayout.visibility = View.GONE
            AppConstants.isStorageSectionRequested = false
        }
    }

    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    private fun setupNavigation() {
        binding.toolbarBinding.ivDeviceInfoNavigation.setOnClickListener(this)
    }

    private fun setupTitle() {
        binding.toolbarBinding.tvDeviceInfoToolbarTitle.text = getString(R.string.storage_info)
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override val activityCallback: ActivityCallback? get() = this

    override fun onBackPressed() {
        super.onBackPressed()
        // The interstitial is requested only after super.onBackPressed has handled the back
        // action.
        if (AppConstants.isPremium) {
            showInterstitialAd()
        }
    }

    /**
     * Only the toolbar navigation icon is registered with this listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
        }
    }

    override fun onComplete() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         setSupportActionBar(binding.toolbarBinding.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    override fun onDestroy() {
        // Ends the refresh chain that scheduleRamUpdates started.
        handler.removeCallbacks(updateRunnable)
        super.onDestroy()
    }
}
