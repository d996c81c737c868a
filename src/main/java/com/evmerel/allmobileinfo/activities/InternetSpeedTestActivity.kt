/*
 * Runs a network speed test in three phases (ping, then download, then upload) and shows it on a
 * speedometer gauge, two text fields and two line charts. onCreate calls init, which loads the
 * download and upload URL lists over Retrofit into downloadList and uploadList. Tapping the
 * gauge's center, or the retest button after resetSpeedTest clears the old run, calls
 * startSpeedChecking. Its IO coroutine starts each test in turn, polls it and posts every view
 * change to the UI thread. A broadcast receiver, active between onResume and onPause, switches
 * between the main layout and the no-network view as Wi-Fi and connectivity change, and
 * getConnectNetworkName fills in the active network's name and IP address.
 */
package com.evmerel.allmobileinfo.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import interfaces.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityInternetSpeedTestBinding
import com.evmerel.allmobileinfo.datalayers.model.SpeedTest
import com.evmerel.allmobileinfo.datalayers.retrofit.ApiInterface
import com.evmerel.allmobileinfo.datalayers.retrofit.RetrofitProvider
import org.achartengine.ChartFactory
import org.achartengine.model.XYMultipleSeriesDataset
import org.achartengine.model.XYSeries
import org.achartengine.renderer.XYMultipleSeriesRenderer
import org.achartengine.renderer.XYSeriesRenderer
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.CompletionListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import speedtest.DownloadTest
import speedtest.PingTest
import speedtest.SpeedTestListener
import speedtest.UploadTest
import speedtest.speedTestUrl
import app.ads.loadInterstitialAd
import app.ads.loadNativeAd
import app.ads.showInterstitialAd
import app.ads.WindowUtils

class InternetSpeedTestActivity : BaseActivity<ActivityInternetSpeedTestBinding>(InternetSpeedTestInflater), ActivityCallback,
    View.OnClickListener, CompletionListener {
    /**
     * Set to true when startSpeedChecking begins, and set back to false on the UI thread once the
     * polling loop has ended.
     */
    private var running = false
    /**
     * Holds the polling coroutine of the latest run. onDestroy cancels it, which ends the
     * while(isActive) loop at its next check.
     */
    private var job: Job? = null
    /**
     * Holds the download URLs from the configuration response. onResponse appends to this list, so
     * every successful fetch adds its URLs to the ones already held.
     */
    private val downloadList = ArrayList<String>()
    /**
     * Replaced rather than filled on each successful fetch, so it holds only the last response's
     * upload URLs. Until a response arrives it is the empty initial list.
     */
    private var uploadList: List<String> = ArrayList()
    /**
     * Prints at most two decimals and drops trailing zeros: for example, 12.456 prints "12.46",
     * 12.3 prints "12.3" and 7.0 prints "7".
     */
    private val decimalFormat = DecimalFormat("#.##")
    // The speed-test configuration's URL (it ends in "/"), fetched with getSpeedTestUrl.
    private val speedTestConfigUrl: String = speedTestUrl
    /**
     * Gives BaseActivity no callback: every read of this property returns null.
     */
    override val activityCallback: ActivityCallback? get() {
        return null
    }

    /**
     * setupSpeedometer registers this activity as the gauge's center-click listener, so a tap on
     * the center starts a run.
     */
    override fun onCenterBackgroundClick() {
        startSpeedChecking()
    }

    /**
     * The interstitial prepared by loadInterstitialAd in init is shown after the default back
     * handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitialAd()
    }

    /**
     * Handles the toolbar back arrow and the retest button, whose listeners are set in
     * setupClickListeners. A click on any other view does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDeviceInfoNavigation -> {
                onBackPressed()
            }

            R.id.ivRetest -> {
                resetSpeedTest()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar(binding.tbDeviceInfoDashboard.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    override fun onDestroy() {
        try {
            // Cancelling stops the loop from posting more UI updates to this destroyed activity
            // once it reaches its next isActive check.
            job?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onComplete() {
    }

    /**
     * Unregisters the receiver registered in onResume, so it only reacts while the activity is in
     * the foreground. The two calls must stay paired, because unregistering a receiver that is not
     * registered throws.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(networkReceiver)
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, filter)
    }

    /**
     * Styles the gauge and shows the charts for a run, then launches the loop that drives the
     * three tests. Every view change inside the loop goes through runOnUiThread, because the
     * coroutine runs on an IO thread and views may only be touched from the main thread.
     */
    private fun startSpeedChecking() {
        running = true

        // Touch stays off for the whole run and is turned back on when the loop ends. The retest
        // button stays hidden until then.
        binding.speedView.setTouchEnabled(false)
        binding.ivRetest.visibility = View.GONE
        binding.run {
            // Color.parseColor throws IllegalArgumentException if a string resource is not a
            // parseable color.
            speedView.speedometerPaint.setColor(Color.parseColor(getString(R.string._14212c)))
            speedView.setCenterBackground(
                BitmapFactory.decodeResource(
                    this@InternetSpeedTestActivity.resources,
                    R.drawable.ic_indicator_bg
                )
            )
            speedView.visibility = View.VISIBLE
            speedView.setTextColor(Color.WHITE)
            speedView.setArcColor(Color.parseColor(getString(R.string._66e7b5)))
            speedView.setCenterCircleColor(Color.parseColor(getString(R.string._66e7b5)))
            speedView.setIndicatorDrawable(R.drawable.ic_indicator_line_upload)
            llDataSpeed.visibility = View.VISIBLE
            chartDownload.visibility = View.VISIBLE
            chartUpload.visibility = View.VISIBLE
        }
        // Each run creates a fresh scope, and job is overwritten with it, so onDestroy can only
        // cancel the most recent run.
        job = CoroutineScope(Dispatchers.IO).launch {
            // Builds one renderer per chart. All three have labels, legend, zoom, pan and zoom
            // buttons turned off. Color.argb(0, 255, 0, 0) has alpha 0, so the margins are fully
            // transparent.
            val pingSeriesRenderer = XYSeriesRenderer()
            pingSeriesRenderer.setDisplayChartValues(false)
            pingSeriesRenderer.setShowLegendItem(false)
            pingSeriesRenderer.setLineWidth(5f)
            val pingRenderer = XYMultipleSeriesRenderer()
            pingRenderer.setXLabels(0)
            pingRenderer.setYLabels(0)
            pingRenderer.setYAxisMin(0.0)
            pingRenderer.setShowAxes(false)
            pingRenderer.setShowGrid(true)
            pingRenderer.setYAxisMin(0.0)
            pingRenderer.setZoomEnabled(false, false)
            pingRenderer.setShowLegend(false)
            pingRenderer.setZoomButtonsVisible(false)
            pingRenderer.setYAxisColor(resources.getColor(R.color.white))
            pingRenderer.setPanEnabled(false, false)
            pingRenderer.setShowLabels(false)
            pingRenderer.setMarginsColor(Color.argb(0, 255, 0, 0))
            pingRenderer.addSeriesRenderer(pingSeriesRenderer)

            // The download chart draws its line and x axis in indicator_color, while the upload
            // renderer below uses ram_progress_color for both.
            val downloadSeriesRenderer = XYSeriesRenderer()
            downloadSeriesRenderer.setDisplayChartValues(false)
            downloadSeriesRenderer.setColor(resources.getColor(R.color.indicator_color))
            downloadSeriesRenderer.setShowLegendItem(false)
            downloadSeriesRenderer.setLineWidth(5f)
            val downloadRenderer = XYMultipleSeriesRenderer()
            downloadRenderer.setXLabels(0)
            downloadRenderer.setYLabels(0)
            downloadRenderer.setZoomButtonsVisible(false)
            downloadRenderer.setZoomEnabled(false, false)
            downloadRenderer.setShowLegend(false)
            downloadRenderer.setXAxisColor(resources.getColor(R.color.indicator_color))
            downloadRenderer.setYAxisColor(resources.getColor(R.color.white))
            downloadRenderer.setPanEnabled(false, false)
            downloadRenderer.setShowLabels(false)
            downloadRenderer.setMarginsColor(Color.argb(0, 255, 0, 0))
            downloadRenderer.addSeriesRenderer(downloadSeriesRenderer)

            val uploadSeriesRenderer = XYSeriesRenderer()
            uploadSeriesRenderer.setDisplayChartValues(false)
            uploadSeriesRenderer.setColor(resources.getColor(R.color.ram_progress_color))
            uploadSeriesRenderer.setShowLegendItem(false)
            uploadSeriesRenderer.setLineWidth(5f)
            val uploadRenderer = XYMultipleSeriesRenderer()
            uploadRenderer.setXLabels(0)
            uploadRenderer.setYLabels(0)
            uploadRenderer.setZoomEnabled(false, false)
            uploadRenderer.setShowLegend(false)
            uploadRenderer.setZoomButtonsVisible(false)
            uploadRenderer.setXAxisColor(resources.getColor(R.color.ram_progress_color))
            uploadRenderer.setYAxisColor(resources.getColor(R.color.white))
            uploadRenderer.setPanEnabled(false, false)
            uploadRenderer.setShowLabels(false)
            uploadRenderer.setMarginsColor(Color.argb(0, 255, 0, 0))
            uploadRenderer.addSeriesRenderer(uploadSeriesRenderer)

            // pingValues gets one reading per pass until ping finishes. The two speed lists get
            // one sample per pass of their phase, and the chart tasks posted to the UI thread read
            // them too.
            val pingValues = ArrayList<Double>()
            val downloadSpeeds = ArrayList<Double>()
            val uploadSpeeds = ArrayList<Double>()
            val pingTest = PingTest()
            // Each test is built with the URL list held at this moment. Because uploadList is
            // swapped rather than filled, a fetch that answers after this line is not seen by
            // uploadTest.
            val downloadTest = DownloadTest(downloadList)
            val uploadTest = UploadTest(uploadList)
            // The started flags make each start() call happen once. The finished flags are only
            // updated after the sleep, from isFinished, so a phase gets one more sampling pass
            // after the one in which it finishes.
            var pingStarted = false
            var downloadStarted = false
            var uploadStarted = false
            var pingFinished = false
            var downloadFinished = false
            var uploadFinished = false
            // The download's final figure is shown once, so that it does not fight the upload's
            // figures on the gauge.
            var downloadFinalShown = false
            // Runs ping, then download, then upload, polling their progress until all three are finished
            while (isActive) {
                // Each pass starts at most one new phase. Download waits for pingFinished and
                // upload waits for downloadFinished, so the phases never overlap. For example,
                // pass 1 starts ping, and the first pass after pingTest.isFinished() turns true
                // starts download.
                if (!pingStarted) {
                    pingTest.start()
                    pingStarted = true
                }
                if (pingFinished && !downloadStarted) {
                    downloadTest.start()
                    downloadStarted = true
                }
                if (downloadFinished && !uploadStarted) {
                    uploadTest.start()
                    uploadStarted = true
                }
                if (!pingFinished) {
                    pingValues.add(pingTest.getPing())
                }
                // Once download has finished, its final speed is shown a single time. A final
                // speed of 0.0 counts as not yet available, so the check repeats on later passes
                // until the speed is non-zero.
                if (pingFinished) {
                    if (downloadFinished) {
                        if (downloadTest.getFinalSpeed() != 0.0 && !downloadFinalShown) {
                            downloadFinalShown = true
                            runOnUiThread {
                                if (binding.tvDownloadData != null) {
                                    binding.speedView.setTextColor(Color.WHITE)
                                    binding.speedView.setArcColor(Color.parseColor(getString(R.string._66e7b5)))
                                    binding.speedView.setCenterCircleColor(Color.parseColor(getString(R.string._66e7b5)))
                                    binding.speedView.setIndicatorDrawable(R.drawable.ic_indicator_line_upload)
                                    binding.tvDownloadData.text =
                                        decimalFormat.format(downloadTest.getFinalSpeed()) + " "
                                    binding.speedView.speedTo(downloadTest.getFinalSpeed().toFloat(), 2000L)
                                }
                            }
                        }
                    } else {
                        // While download runs, each pass takes one instant reading, appends it,
                        // and posts a task that moves the gauge and redraws the whole chart from
                        // every sample so far.
                        val downloadSpeed = downloadTest.getInstantSpeed()
                        downloadSpeeds.add(downloadSpeed)
                        runOnUiThread(SpeedTestTask(this@InternetSpeedTestActivity, downloadSpeed, downloadSpeeds) { downloadSpeed, downloadSpeeds ->
                            binding.speedView.setTextColor(Color.WHITE)
                            binding.speedView.setArcColor(Color.parseColor(getString(R.string._66e7b5)))
                            binding.speedView.setCenterCircleColor(Color.parseColor(getString(R.string._66e7b5)))
                            binding.speedView.setIndicatorDrawable(R.drawable.ic_indicator_line_upload)
                            binding.speedView.speedTo(downloadSpeed.toFloat(), 2000L)
                            binding.tvDownloadData.text = decimalFormat.format(downloadSpeed) + " "
                            val series = XYSeries("")
                            series.setTitle("")
                            // Iterates over a copy, because the IO loop keeps appending to
                            // downloadSpeeds while this code runs on the UI thread.
                            ArrayList(downloadSpeeds).forEachIndexed { index, speed ->
                                series.add(index.toDouble(), speed)
                            }
                            val dataset = XYMultipleSeriesDataset()
                            dataset.addSeries(series)
                            // A new chart view is inserted at index 0 for every sample. Earlier
                            // views stay in chartDownload until resetSpeedTest removes all of
                            // them.
                            val chartView = ChartFactory.getLineChartView(baseContext, dataset, downloadRenderer)
                            if (binding.chartDownload != null) {
                                binding.chartDownload.addView(chartView, 0)
                            }
                        })
                    }
                }
                if (downloadFinished && uploadFinished) {
                    if (uploadTest.getFinalSpeed() != 0.0) {
                        runOnUiThread {
                            if (binding.tvUploadData != null) {
                                binding.speedView.setIndicatorDrawable(R.drawable.ic_indicator_line_download)
                                binding.speedView.setArcColor(Color.parseColor(getString(R.string._7eeef5)))
                                binding.speedView.setCenterCircleColor(Color.parseColor(getString(R.string._7eeef5)))
                                binding.tvUploadData.text = decimalFormat.format(uploadTest.getFinalSpeed()) + " "
                                binding.speedView.speedTo(uploadTest.getFinalSpeed().toFloat())
                            }
                        }
                    }
                } else if (downloadFinished) {
                    // Runs on every pass after download finishes and before upload is seen as
                    // finished, sampling the upload speed just as the download branch does.
                    val uploadSpeed = uploadTest.getInstantSpeed()
                    uploadSpeeds.add(uploadSpeed)
                    runOnUiThread(SpeedTestTask(this@InternetSpeedTestActivity, uploadSpeed, uploadSpeeds) { uploadSpeed, uploadSpeeds ->
                        binding.tvDownloadData.text = decimalFormat.format(downloadSpeeds.maxOrNull() ?: 0.0)
                        if (binding.tvUploadData != null) {
                            binding.speedView.setIndicatorDrawable(R.drawable.ic_indicator_line_download)
                            binding.speedView.setArcColor(Color.parseColor(getString(R.string._7eeef5)))
                            binding.speedView.setCenterCircleColor(Color.parseColor(getString(R.string._7eeef5)))
                            binding.speedView.speedTo(uploadSpeed.toFloat())
                            binding.tvUploadData.text = decimalFormat.format(uploadSpeed) + " "
                        }
                        val series = XYSeries("")
                        series.setTitle("")
                        // For example, upload samples 4.0 and 6.5 are plotted as (0, 0.0) and (1,
                        // 6.5).
                        ArrayList(uploadSpeeds).forEachIndexed { index, speed ->
                            // The chart always starts from zero
                            series.add(index.toDouble(), if (index == 0) 0.0 else speed)
                        }
                        val dataset = XYMultipleSeriesDataset()
                        dataset.addSeries(series)
                        val chartView = ChartFactory.getLineChartView(baseContext, dataset, uploadRenderer)
                        if (binding.chartUpload != null) {
                            binding.chartUpload.addView(chartView, 0)
                        }
                    })
                }
                // Sleeps 300 ms per pass during ping and 100 ms afterwards. Thread.sleep blocks
                // the IO thread and ignores coroutine cancellation, so a cancel takes effect only
                // after the sleep, at the while check.
                Thread.sleep(if (!pingFinished) 300L else 100L)
                if (pingTest.isFinished()) {
                    pingFinished = true
                }
                if (downloadTest.isFinished()) {
                    downloadFinished = true
                }
                // The finished upload figure is the highest upload sample, not uploadTest's final
                // speed. For example, samples 3.1, 8.4 and 7.9 show "8.4".
                if (uploadTest.isFinished()) {
                    runOnUiThread {
                        binding.tvUploadData.text = decimalFormat.format(uploadSpeeds.maxOrNull() ?: 0.0)
                    }
                    uploadFinished = true
                }
                // The loop exits only after every phase has reported isFinished. A test that never
                // finishes keeps it polling until the job is cancelled.
                if (pingFinished && downloadFinished && uploadFinished) {
                    break
                }
            }
            // Restores the idle screen on the UI thread: the gauge is hidden with touch back on,
            // the retest button is shown, and both charts stay visible with their last drawings.
            runOnUiThread {
                running = false
                binding.speedView.setTouchEnabled(true)
                binding.speedView.setWithTremble(false)
                binding.speedView.speedTo(0f)
                binding.speedView.visibility = View.GONE
                binding.ivRetest.visibility = View.VISIBLE
                binding.chartDownload.visibility = View.VISIBLE
                binding.chartUpload.visibility = View.VISIBLE
                try {
                    job?.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Runs once from onCreate. fetchSpeedTestUrls fills the URL lists that a later
     * startSpeedChecking hands to the tests, and the network receiver may call it again.
     */
    private fun init() {
        loadInterstitialAd()
        checkNetworkState()
        setupLayoutListener()
        setupTitle()
        setupClickListeners()
        getConnectNetworkName()
        setupSpeedometer()
        fetchSpeedTestUrls()
    }

    /**
     * A Wi-Fi state change matters only when Wi-Fi is disabled. On a connectivity change, a
     * connected Wi-Fi network refetches the URLs and shows the main layout. Any other case is left
     * to checkNetworkState, which also accepts cellular.
     */
    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (action == WifiManager.WIFI_STATE_CHANGED_ACTION || action == ConnectivityManager.CONNECTIVITY_ACTION) {
                val isWifiChange: Boolean = action == WifiManager.WIFI_STATE_CHANGED_ACTION
                if (isWifiChange) {
                    val wifiStateExtra = intent?.getIntExtra(
                        WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN
                    )
                    // Every Wi-Fi state other than WIFI_STATE_DISABLED is ignored here.
                    when (wifiStateExtra) {
                        WifiManager.WIFI_STATE_DISABLED ->
                            checkNetworkState()
                    }
                } else {
                    when (activeNetworkInfo?.type) {
                        ConnectivityManager.TYPE_WIFI -> {
                            if (activeNetworkInfo?.isConnected == true) {
                                // Runs on every broadcast that finds connected Wi-Fi, so repeated
                                // broadcasts append the download URLs to downloadList again each
                                // time.
                                fetchSpeedTestUrls()
                                binding.llMain.visibility = View.VISIBLE
                                binding.llEmptyView.container.visibility = View.GONE
                            } else {
                                checkNetworkState()
                            }
                        }

                        else -> {
                            checkNetworkState()
                        }
                    }
                }
            }
        }
    }


    /**
     * Looks up the active network's name and IP address off the main thread, then sets both texts
     * on Main. If there is no active network, or its transport is neither Wi-Fi nor cellular, the
     * no-network view is shown instead.
     */
    @SuppressLint("DefaultLocale")
    fun getConnectNetworkName() {
        CoroutineScope(Dispatchers.IO).launch {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val wifiManager =
                applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            val networkInfo: Pair<String, String>? =
                with(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)) {
                    when {
                        this == null -> null

                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            val wifiInfo = wifiManager.connectionInfo
                            val ssid = wifiInfo.ssid.trim('"') // Remove quotes from SSID
                            val ip = wifiInfo.ipAddress
                            // The loop prints the bytes of the int from lowest to highest, so
                            // 0x0101A8C0 prints as 192.168.1.1. Masking with 0xff keeps each byte
                            // in 0..255 even when the int is negative.
                            val ipAddress = String.format(
                                "%d.%d.%d.%d",
                                ip and 0xff,
                                (ip shr 8) and 0xff,
                                (ip shr 16) and 0xff,
                                (ip shr 24) and 0xff
                            )

                            Pair(ssid, ipAddress)
                        }

                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            val telephonyManager =
                                getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                            val networkName: String = telephonyManager.networkOperatorName
                            // For cellular, the IP comes from scanning all interfaces, because the
                            // telephony manager is used only for the operator name.
                            val ipAddress: String = getLocalIpAddress()
                            Pair(networkName, ipAddress)
                        }

                        else -> null
                    }
                }
            withContext(Dispatchers.Main) {
                networkInfo?.let { (name, ip) ->
                    binding.tvConnectedNetworkName.text = name
                    binding.tvConnectedNetworkIpAddress.text = ip
                } ?: showNoNetwork()
            }
        }
    }


    /**
     * Gets the local IP address of the device
     *
     * @return The local IP address or "Unavailable" if not found
     */
    private fun getLocalIpAddress(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    // Filter for IPv4 addresses that are not loopback addresses
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.hostAddress!!
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "Unavailable"
    }

    /**
     * Waits for the first layout pass, then picks the big native ad layout only when the space
     * left over exceeds native_ad_min_height. For example, root 2000 px minus toolbar 150, content
     * 1400 and padding 20 leaves 430, so a minimum of 300 gets the big layout.
     */
    private fun setupLayoutListener() {
        binding.llMain.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so later layout passes do not load another
                // ad.
                binding.llMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val rootHeight = binding.rlMaster.height
                val toolbarHeight = binding.tbDeviceInfoDashboard.tbDeviceInfoDashboard.height
                val contentHeight = binding.llMain.height
                val padding = resources.getDimensionPixelSize(R.dimen.smallPadding)
                val minAdHeight = resources.getDimensionPixelSize(R.dimen.native_ad_min_height)
                val sufficientSpace = rootHeight - (toolbarHeight + contentHeight + padding)
                if (sufficientSpace > minAdHeight) {
                    loadNativeAd(
                        binding.flNativeAd, showMedia = true, isBigLayout = true
                    )
                } else {
                    loadNativeAd(
                        binding.flNativeAd, showMedia = true, isBigLayout = false
                    )
                }
            }
        })
    }

    /**
     * Asynchronous: enqueue returns at once and the callback fills the lists later, so a test
     * started before the response runs with whatever lists are held then. A null service makes no
     * call at all.
     */
    private fun fetchSpeedTestUrls() {
        val apiService: ApiInterface? =
            RetrofitProvider.createSpeedTestService(speedTestConfigUrl, ApiInterface::class.java)
        val call = apiService?.getSpeedTestUrl(speedTestConfigUrl)
        call?.enqueue(object : Callback<SpeedTest?> {
            override fun onResponse(call: Call<SpeedTest?>, response: Response<SpeedTest?>) {
                // Retrofit gives a null body for an error status, so in that case both lists stay
                // unchanged and nothing is shown.
                val speedTest = response.body()
                if (speedTest != null) {
                    downloadList.addAll(speedTest.download)
                    uploadList = speedTest.upload.toList()
                }
            }

            // A failure shows the no-network view, and both lists keep whatever they held before.
            override fun onFailure(call: Call<SpeedTest?>, throwable: Throwable) {
                runOnUiThread { showNoNetwork() }
            }
        })
    }

    /**
     * True only for an active network with a Wi-Fi or cellular transport. No active network gives
     * null capabilities and so false, and an Ethernet-only network is also false.
     */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        return capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } == true
    }

    private fun setupClickListeners() {
        binding.run {
            tbDeviceInfoDashboard.ivDeviceInfoNavigation.setOnClickListener(this@InternetSpeedTestActivity)
            ivRetest.setOnClickListener(this@InternetSpeedTestActivity)
        }
    }

    /**
     * Empties both charts before the new run adds its own views, since each chart holds one view
     * per sample from the previous run. Both texts are reset to the dash string.
     */
    private fun resetSpeedTest() {
        binding.chartDownload.removeAllViews()
        binding.chartUpload.removeAllViews()
        binding.tvDownloadData.text = getString(R.string.dash_)
        binding.tvUploadData.text = getString(R.string.dash_)
        binding.speedView.speedTo(0f)
        binding.speedView.setTextColor(Color.WHITE)
        binding.speedView.setIndicatorDrawable(R.drawable.ic_indicator_line_upload)
        // The updated_arc_color set here is replaced right away by the color that
        // startSpeedChecking applies.
        binding.speedView.setArcColor(getColor(R.color.updated_arc_color))
        binding.speedView.setCenterCircleColor(getColor(R.color.updated_arc_color))
        startSpeedChecking()
    }

    /**
     * Makes the call that a SpeedTestTask hands over: the listener gets one measurement with the
     * samples so far, on the thread that runs the task.
     */
    object SpeedTestRunner {
        @JvmStatic
        fun onSpeedMeasured(activity: InternetSpeedTestActivity, value: Double, results: List<Double>, listener: SpeedTestListener) {
            listener.onSpeedMeasured(value, results)
        }
    }

    /**
     * Only switches between the two layouts. It neither refetches the URLs nor refreshes the
     * network name.
     */
    private fun checkNetworkState() {
        if (!isNetworkConnected()) {
            showNoNetwork()
        } else {
            binding.llMain.visibility = View.VISIBLE
            binding.llEmptyView.container.visibility = View.GONE
        }
    }

    private fun setupTitle() {
        binding.tbDeviceInfoDashboard.tvDeviceInfoToolbarTitle.text = getString(R.string.speed_test)
    }

    /**
     * Sets the empty view's icon and title every time the view is shown.
     */
    private fun showNoNetwork() {
        with(binding) {
            llMain.visibility = View.GONE
            llEmptyView.container.visibility = View.VISIBLE
            llEmptyView.container.apply {
                findViewById<ImageView>(R.id.ivEmptyIcon)
                    .setImageResource(R.drawable.ic__wifi_off)
                findViewById<TextView>(R.id.tvEmptyTitle).text =
                    getString(R.string.no_network_connection)
            }
        }
    }


    /**
     * The idle gauge uses the paint color from the _3314212c resource. startSpeedChecking replaces
     * it with the _14212c color at the start of each run.
     */
    private fun setupSpeedometer() {
        with(binding.speedView) {
            visibility = View.VISIBLE
            speedometerPaint.setColor(Color.parseColor(getString(R.string._3314212c)))
            setOnCenterBackgroundClickListener(this@InternetSpeedTestActivity)
        }

    }

}
