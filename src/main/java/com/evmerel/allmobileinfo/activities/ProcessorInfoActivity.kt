/*
 * Shows processor details and live RAM usage for the device. On create, init loads a banner, sets
 * the toolbar title, starts a RAM refresh loop on a main-thread Handler, and fills the processor
 * list from one read of /proc/cpuinfo parsed into ProcessorDataModel entries. The loop runs
 * through updateRunnable, which calls the companion's updateMemoryInfo, and that function posts
 * the same runnable again, so refreshes continue until stopMemoryUpdates removes it. The isPolling
 * flag is shared by start and stop, so one start posts once and stop removes callbacks once.
 */
package com.evmerel.allmobileinfo.activities

import app.ui.adapter.ProcessorAdapter
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.evmerel.allmobileinfo.R
import app.ui.binding.ProcessorInfoBinding as ActivityProcessorInfoBinding
import com.evmerel.allmobileinfo.datalayers.model.ProcessorDataModel
import interfaces.ActivityCallback
import java.io.BufferedReader
import app.ads.loadBanner
import app.ads.WindowUtils

class ProcessorInfoActivity : BaseActivity<ActivityProcessorInfoBinding>(ProcessorInfoInflater),
    ActivityCallback, View.OnClickListener {

    override val activityCallback: ActivityCallback? get() {
        return this
    }

    override fun onComplete() {}
    /**
     * Bound to the main looper so each posted refresh updates views on the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Assigned by startMemoryUpdates before the first post; stopMemoryUpdates reads it only while
     * isPolling is true, which means it has been assigned.
     */
    private lateinit var updateRunnable: Runnable
    /**
     * True from the first post until removeCallbacks, so a second start does not begin a second
     * chain of posts.
     */
    private var isPolling = false
    /**
     * Used both as the delay before the first refresh and as the gap between refreshes.
     */
    private val intervalMs: Long = 1000L

    companion object {

        // Refreshes the RAM views and schedules the next refresh.
        private fun updateMemoryInfo(
            activityManager: ActivityManager,
            activity: ProcessorInfoActivity
        ) {

            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)

            val totalMemory = memInfo.totalMem

            val totalRamFormatted =
                WindowUtils.formatBytes(totalMemory)
            val usedMemory = totalMemory - memInfo.availMem
            val usedRamFormatted =
                WindowUtils.formatBytes(usedMemory)
            val availableRamFormatted =
                WindowUtils.formatBytes(memInfo.availMem)
            // Long integer division drops the fraction: with 8,000,000,000 bytes total and
            // 2,000,000,000 available, used is 6,000,000,000 and the percentage is 75.
            val usedAvailablePercentage =
                (usedMemory * 100 / totalMemory)

            activity.binding.tvAvailableRam.text = availableRamFormatted
            activity.binding.tvRamSpace.text =
                activity.getString(R.string.used_ram, usedRamFormatted, totalRamFormatted)
            activity.binding.tvUsedRamPercentage.text =
                activity.getString(R.string.ram_percentage, usedAvailablePercentage)
            activity.binding.ramSpaceProgress.setPercent(usedAvailablePercentage.toInt())

            // This re-post is the only thing that schedules later refreshes, so the loop ends once
            // the runnable is removed from the handler.
            activity.handler.postDelayed(
                activity.updateRunnable,
                activity.intervalMs
            )
        }
    }

    /**
     * Passed to BaseActivity's constructor as the function that inflates this screen's view
     * binding.
     */
    private object ProcessorInfoInflater : (LayoutInflater) -> ActivityProcessorInfoBinding {
        override fun invoke(p1: LayoutInflater): ActivityProcessorInfoBinding {
            return ActivityProcessorInfoBinding.inflate(p1)
        }
    }

    private fun init() {
        loadBanner(binding.adsLayout.adContainer)
        setupTitle()
        setupClickListeners()
        // The first refresh only runs after intervalMs, so the RAM views keep their layout
        // contents for about a second.
        startMemoryUpdates()
        // The processor list is read once, on the calling thread, and is not refreshed afterwards.
        val adapter = ProcessorAdapter(readProcessorInfo())
        binding.processorList.adapter = adapter
    }

    private fun setupClickListeners() {
        binding.toolbarLayout.ivDeviceInfoNavigation.setOnClickListener(this)
    }

    private fun setupTitle() {
        binding.toolbarLayout.tvDeviceInfoToolbarTitle.text = getString(R.string.processor_details)
    }

    private fun readProcessorInfo(): ArrayList<ProcessorDataModel> {
        val dataList = ArrayList<ProcessorDataModel>()
        try {
            val process = ProcessBuilder("cat", "/proc/cpuinfo").start()
            val inputStream = process.inputStream
            val bufferedReader = BufferedReader(inputStream.reader(Charsets.UTF_8))

            val allData = bufferedReader.use { it.readText() }
            // Each processor block is separated by a blank line.
            val splitData = allData.split("\n\n")
            splitData.forEach {
                val lines = it.split("\n")
                val dataModel = ProcessorDataModel()
                lines.forEach { line ->
                    val keyValue = line.split(":").map { it.trim() }
                    if (keyValue.size == 2) {
                        // Keys are compared in lower case, so "CPU part" matches the "cpu part"
                        // branch; keys not listed here are ignored.
                        when (keyValue[0].lowercase()) {
                            "processor" -> {
                                // Each branch stores a fixed display label beside the raw value
                                // from the file.
                                dataModel.processorName = "Processor"
                                // Shown 1-based; non-numeric values are kept as they are.
                                dataModel.processorValue = try {
                                    (keyValue[1].toInt() + 1).toString()
                                } catch (e: Exception) {
                                    keyValue[1]
                                }
                            }

                            "cpu architecture" -> {
                                dataModel.cpuArchitecture = "CPU Architecture"
                                dataModel.cpuArchitectureValue = keyValue[1]
                            }

                            "cpu implementer" -> {
                                dataModel.cpuImpliment = "CPU Implementer"
                                dataModel.cpuImplimentValue = keyValue[1]
                            }

                            "features" -> {
                                dataModel.features = "Features"
                                dataModel.featuresValue = keyValue[1]
                            }

                            "cpu part" -> {
                                dataModel.cpuPart = "CPU Part"
                                dataModel.cpuPartValue = keyValue[1]
                            }

                            "cpu revision" -> {
                                dataModel.cpuRevision = "CPU Revision"
                                dataModel.cpuRevisionValue = keyValue[1]
                            }

                            "cpu variant" -> {
                                dataModel.cpuVariant = "CPU Variant"
                                dataModel.cpuVariantValue = keyValue[1]
                            }

                            "bogomips" -> {
                                dataModel.bogoMIPS = "BogoMIPS"
                                dataModel.bogoMIPSValue = keyValue[1]
                            }
                        }
                    }
                }
                // A block is kept only when its processor value is non-empty; for example
                // "processor : " trims to an empty value, fails toInt, stays empty, and its block
                // is dropped.
                if (dataModel.processorValue.isNotEmpty())
                    dataList.add(dataModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dataList
    }

    private fun startMemoryUpdates() {
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // The runnable keeps the ActivityManager fetched above, so each refresh reuses it.
        updateRunnable = Runnable {
            updateMemoryInfo(activityManager, this)
        }

        if (!isPolling) {
            handler.postDelayed(updateRunnable, intervalMs)
            isPolling = true
        }
    }

    /**
     * Called from both onBackPressed and onDestroy; the isPolling check makes the second call do
     * nothing.
     */
    private fun stopMemoryUpdates() {
        if (isPolling) {
            handler.removeCallbacks(updateRunnable)
            isPolling = false
        }
    }

    override fun onDestroy() {
        // Leaving without a back press, such as on rotation, also ends the polling.
        stopMemoryUpdates()
        super.onDestroy()
    }

    override fun onBackPressed() {
        stopMemoryUpdates()
        super.onBackPressed()
    }

    /**
     * Only the toolbar navigation icon is handled, and routing it through onBackPressed stops
     * polling the same way the system back does.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivDeviceInfoNavigation -> {
                onBackPressed()
            }
        }
    }

    /**
     * The toolbar becomes the action bar and the window is set up before init fills the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }
}
