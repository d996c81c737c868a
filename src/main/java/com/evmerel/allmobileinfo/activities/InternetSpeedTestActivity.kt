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
import callbacks.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityInternetSpeedTestBinding
import com.evmerel.allmobileinfo.datalayers.model.SpeedTest
import com.evmerel.allmobileinfo.datalayers.retrofit.ApiInterface
import com.evmerel.allmobileinfo.datalayers.retrofit.RetrofitProvider
import j3.n_2
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.CompletionListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import speedtest.DownloadTest
import speedtest.PingTest
import speedtest.UploadTest
import app.ads.AdManager
import app.ads.WindowUtils

class InternetSpeedTestActivity : BaseActivity<ActivityInternetSpeedTestBinding>(BindingInflater), ActivityCallback,
    View.OnClickListener, CompletionListener {
    private var running = false
    private var job: Job? = null
    private val downloadList = ArrayList<String>()
    private var uploadList: List<String> = ArrayList()
    private val decimalFormat = DecimalFormat("#.##")
    override fun getActivityCallback(): ActivityCallback? {
        return null
    }

    /**
     * Tapping the gauge center starts a run, and the listener is set up in setupSpeedometer.
     */
    override fun onCenterBackgroundClick() {
        startSpeedChecking()
    }

    /**
     * super.onBackPressed finishes the activity first, and the interstitial is shown afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdManager.showInterstitialAd(this@InternetSpeedTestActivity)
    }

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
        setSupportActionBar(binding.toolbarBinding.tbDeviceInfoDashboard)
        WindowUtils.setupWindow(window)
        init()
    }

    override fun onDestroy() {
        try {
            // Cancels the test coroutine if one was started, and the activity still completes
            // destruction if this throws.
            job?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onComplete() {
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(networkReceiver)
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registered in onResume and unregistered in onPause, so the receiver is active only while
        // the screen is in the foreground and each register has one unregister.
        registerReceiver(networkReceiver, filter)
    }

    private fun startSpeedChecking() {
        // Set for the length of a run and cleared on the UI thread once the loop exits.
        running = true

        // Touch stays off until the run ends, so a tap on the gauge center cannot start a second
        // run meanwhile.
        binding.speedView.setTouchEnabled(false)
        binding.retestText.visibility = View.GONE
        binding.run {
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
            dataSpeedLayout.visibility = View.VISIBLE
            downloadChart.visibility = View.VISIBLE
            uploadChart.visibility = View.VISIBLE
        }
        // The test loop runs on the IO dispatcher, so every view change below goes through
        // runOnUiThread.
        job = CoroutineScope(Dispatchers.IO).launch {
            val pingSeriesRenderer = d5.e_2()
            pingSeriesRenderer.u(false)
            pingSeriesRenderer.g(false)
            pingSeriesRenderer.v(5f)
            val pingRenderer = d5.d_2()
            pingRenderer.d1(0)
            pingRenderer.g1(0)
            pingRenderer.i1(0.0)
            pingRenderer.O(false)
            pingRenderer.Q(true)
            pingRenderer.i1(0.0)
            pingRenderer.h1(false, false)
            pingRenderer.a0(false)
            pingRenderer.P(false)
            pingRenderer.Y(resources.getColor(R.color.white))
            pingRenderer.Z0(false, false)
            pingRenderer.Z(false)
            pingRenderer.Y0(Color.argb(0, 255, 0, 0))
            pingRenderer.a(pingSeriesRenderer)

            val downloadSeriesRenderer = d5.e_2()
            downloadSeriesRenderer.u(false)
            downloadSeriesRenderer.f(resources.getColor(R.color.indicator_color))
            downloadSeriesRenderer.g(false)
            downloadSeriesRenderer.v(5f)
            val downloadRenderer = d5.d_2()
            downloadRenderer.d1(0)
            downloadRenderer.g1(0)
            downloadRenderer.P(false)
            downloadRenderer.h1(false, false)
            downloadRenderer.a0(false)
            downloadRenderer.X(resources.getColor(R.color.indicator_color))
            downloadRenderer.Y(resources.getColor(R.color.white))
            downloadRenderer.Z0(false, false)
            downloadRenderer.Z(false)
            downloadRenderer.Y0(Color.argb(0, 255, 0, 0))
            downloadRenderer.a(downloadSeriesRenderer)

            val uploadSeriesRenderer = d5.e_2()
            uploadSeriesRenderer.u(false)
            uploadSeriesRenderer.f(resources.getColor(R.color.ram_progress_color))
            uploadSeriesRenderer.g(false)
            uploadSeriesRenderer.v(5f)
            val uploadRenderer = d5.d_2()
            uploadRenderer.d1(0)
            uploadRenderer.g1(0)
            uploadRenderer.h1(false, false)
            uploadRenderer.a0(false)
            uploadRenderer.P(false)
            uploadRenderer.X(resources.getColor(R.color.ram_progress_color))
            uploadRenderer.Y(resources.getColor(R.color.white))
            uploadRenderer.Z0(false, false)
            uploadRenderer.Z(false)
            uploadRenderer.Y0(Color.argb(0, 255, 0, 0))
            uploadRenderer.a(uploadSeriesRenderer)

            val pingValues = ArrayList<Double>()
            val downloadSpeeds = ArrayList<Double>()
            val uploadSpeeds = ArrayList<Double>()
            val pingTest = PingTest()
            // uploadList is reassigned on each fetch, so UploadTest keeps the list object current
            // at this moment. downloadList is one list filled in place.
            val downloadTest = DownloadTest(downloadList)
            val uploadTest = UploadTest(uploadList)
            var pingStarted = false
            var downloadStarted = false
            var uploadStarted = false
            var pingFinished = false
            var downloadFinished = false
            var uploadFinished = false
            // Runs ping, then download, then upload, polling their progress until all three are finished
            while (this@InternetSpeedTestActivity.job != null) {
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
                // Ping is sampled only until the ping test reports finished.
                if (!pingFinished) {
                    pingValues.add(pingTest.getPing())
                }
                if (pingFinished) {
                    if (downloadFinished) {
                        // A final speed of exactly 0.0 leaves the last instant reading on the
                        // gauge and text.
                        if (downloadTest.getFinalSpeed() != 0.0) {
                            runOnUiThread {
                                if (binding.downloadDataText != null) {
                                    binding.speedView.setTextColor(Color.WHITE)
                                    binding.speedView.setArcColor(Color.parseColor(getString(R.string._66e7b5)))
                                    binding.speedView.setCenterCircleColor(Color.parseColor(getString(R.string._66e7b5)))
                                    binding.speedView.setIndicatorDrawable(R.drawable.ic_indicator_line_upload)
                                    binding.downloadDataText.text =
                                        decimalFormat.format(downloadTest.getFinalSpeed()) + " "
                                    // The download needle animates over 2000 ms, while upload uses
                                    // speedTo's default.
                                    binding.speedView.speedTo(downloadTest.getFinalSpeed().toFloat(), 2000L)
                                }
                            }
                        }
                    } else {
                        val downloadSpeed = downloadTest.getInstantSpeed()
                        downloadSpeeds.add(downloadSpeed)
                        runOnUiThread {
                            binding.speedView.setTextColor(Color.WHITE)
                            binding.speedView.setArcColor(Color.parseColor(getString(R.string._66e7b5)))
                            binding.speedView.setCenterCircleColor(Color.parseColor(getString(R.string._66e7b5)))
                            binding.speedView.setIndicatorDrawable(R.drawable.ic_indicator_line_upload)
                            binding.speedView.speedTo(downloadSpeed.toFloat(), 2000L)
                            binding.downloadDataText.text = decimalFormat.format(downloadSpeed) + " "
                            // A new chart view is built from the whole sample history on every
                            // pass. Earlier views stay in downloadChart until resetSpeedTest
                            // removes them.
                            val series = c5.d_2("")
                            series.s("")
                            // Iterates a copy because the IO loop keeps appending to
                            // downloadSpeeds while this block runs on the UI thread.
                            ArrayList(downloadSpeeds).forEachIndexed { index, speed ->
                                series.a(index.toDouble(), speed)
                            }
                            val dataset = c5.c_2()
                            dataset.a(series)
                            val chartView = org.achartengine.a_2.b(baseContext, dataset, downloadRenderer)
                            if (binding.downloadChart != null) {
                                binding.downloadChart.addView(chartView, 0)
                            }
                        }
                    }
                }
                if (downloadFinished && uploadFinished) {
                    if (uploadTest.getFinalSpeed() != 0.0) {
                        runOnUiThread {
                            if (binding.uploadDataText != null) {
                                binding.speedView.setIndicatorDrawable(R.drawable.ic_indicator_line_download)
                                binding.speedView.setArcColor(Color.parseColor(getString(R.string._7eeef5)))
                                binding.speedView.setCenterCircleColor(Color.parseColor(getString(R.string._7eeef5)))
                                binding.uploadDataText.text = decimalFormat.format(uploadTest.getFinalSpeed()) + " "
                                binding.speedView.speedTo(uploadTest.getFinalSpeed().toFloat())
                            }
                        }
                    }
                } else if (downloadFinished) {
                    val uploadSpeed = uploadTest.getInstantSpeed()
                    uploadSpeeds.add(uploadSpeed)
                    runOnUiThread {
                        // While upload runs, the download figure is recomputed from all collected
                        // samples, with 0.0 when that call returns null.
                        binding.downloadDataText.text = decimalFormat.format(n_2.E(downloadSpeeds) ?: 0.0)
                        if (binding.uploadDataText != null) {
                            binding.speedView.setIndicatorDrawable(R.drawable.ic_indicator_line_download)
                            binding.speedView.setArcColor(Color.parseColor(getString(R.string._7eeef5)))
                            binding.speedView.setCenterCircleColor(Color.parseColor(getString(R.string._7eeef5)))
                            binding.speedView.speedTo(uploadSpeed.toFloat())
                            binding.uploadDataText.text = decimalFormat.format(uploadSpeed) + " "
                        }
                        val series = c5.d_2("")
                        series.s("")
                        // Copied for the same reason as the download history: uploadSpeeds grows
                        // on the IO thread.
                        ArrayList(uploadSpeeds).forEachIndexed { index, speed ->
                            // The chart always starts from zero
                            series.a(index.toDouble(), if (index == 0) 0.0 else speed)
                        }
                        val dataset = c5.c_2()
                        dataset.a(series)
                        val chartView = org.achartengine.a_2.b(baseContext, dataset, uploadRenderer)
                        if (binding.uploadChart != null) {
                            binding.uploadChart.addView(chartView, 0)
                        }
                    }
                }
                // Samples every 300 ms while ping runs and every 100 ms after. The finished flags
                // are read after this sleep, so each phase takes one more sample in the next pass
                // before its finished state takes effect.
                Thread.sleep(if (!pingFinished) 300L else 100L)
                if (pingTest.isFinished()) {
                    pingFinished = true
                }
                if (downloadTest.isFinished()) {
                    downloadFinished = true
                }
                if (uploadTest.isFinished()) {
                    // Shows the upload figure computed from all upload samples, with 0.0 when that
                    // call returns null.
                    runOnUiThread {
                        binding.uploadDataText.text = decimalFormat.format(n_2.E(uploadSpeeds) ?: 0.0)
                    }
                    uploadFinished = true
                }
                if (pingFinished && downloadFinished && uploadFinished) {
                    break
                }
            }
            // Restores the idle UI on the main thread after all three tests finish. The charts
            // stay visible with their last results.
            runOnUiThread {
                running = false
                binding.speedView.setTouchEnabled(true)
                binding.speedView.setWithTremble(false)
                binding.speedView.speedTo(0f)
                binding.speedView.visibility = View.GONE
                binding.retestText.visibility = View.VISIBLE
                binding.downloadChart.visibility = View.VISIBLE
                binding.uploadChart.visibility = View.VISIBLE
                try {
                    // By this point the coroutine has already left its loop, so this only cancels
                    // a job that is finishing.
                    job?.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Shows the connected or empty state first, then fills the screen and starts fetching URLs in
     * the background.
     */
    private fun init() {
        AdManager.loadInterstitialAd(this@InternetSpeedTestActivity)
        checkNetworkState()
        setupLayoutListener()
        setupTitle()
        setupClickListeners()
        getConnectNetworkName()
        setupSpeedometer()
        // Asynchronous. A run started before the response arrives builds its tests from lists that
        // may still be empty.
        fetchSpeedTestUrls()
    }

    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Both registered actions reach here, and the Wi-Fi state broadcast is handled apart
            // from connectivity changes.
            if (action == WifiManager.WIFI_STATE_CHANGED_ACTION || action == ConnectivityManager.CONNECTIVITY_ACTION) {
                val isWifiChange: Boolean = action == WifiManager.WIFI_STATE_CHANGED_ACTION
                if (isWifiChange) {
                    val wifiStateExtra = intent?.getIntExtra(
                        WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN
                    )
                    when (wifiStateExtra) {
                        // Only the disabled state is acted on. Enabling or other Wi-Fi states wait
                        // for the connectivity broadcast.
                        WifiManager.WIFI_STATE_DISABLED ->
                            checkNetworkState()
                    }
                } else {
                    // Only a connected Wi-Fi network refetches the test URLs. Cellular and other
                    // cases go through checkNetworkState, which still shows the main layout for
                    // cellular.
                    when (activeNetworkInfo?.type) {
                        ConnectivityManager.TYPE_WIFI -> {
                            if (activeNetworkInfo?.isConnected == true) {
                                fetchSpeedTestUrls()
                                binding.mainLayout.visibility = View.VISIBLE
                                binding.emptyViewBinding.llEmptyViewMain.visibility = View.GONE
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
     * Network lookups run on IO, and only the text update returns to Main.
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
                            // WifiManager wraps UTF-8 SSIDs in double quotes. trim drops only
                            // leading and trailing quote characters.
                            val ssid = wifiInfo.ssid.trim('"') // Remove quotes from SSID
                            val ip = wifiInfo.ipAddress
                            // The int holds the first octet in its lowest byte. For example,
                            // 0x0101A8C0 gives 192.168.1.1.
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
                            // Takes the first non-loopback IPv4 address on any interface, which
                            // need not belong to the cellular link.
                            val ipAddress: String = getLocalIpAddress()
                            Pair(networkName, ipAddress)
                        }

                        else -> null
                    }
                }
            // Views are touched only on Main. With no active network, or a transport other than
            // Wi-Fi or cellular, the no-network screen is shown.
            withContext(Dispatchers.Main) {
                networkInfo?.let { (name, ip) ->
                    binding.connectedNetworkNameText.text = name
                    binding.connectedIpAddressText.text = ip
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
                        // The first match wins, and the order is whatever the OS enumerates.
                        return address.hostAddress!!
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returned both when no suitable address exists and when enumeration throws.
        return "Unavailable"
    }

    private fun setupLayoutListener() {
        binding.mainLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed before measuring so the ad decision runs once, on the first completed
                // layout.
                binding.mainLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val rootHeight = binding.rootLayout.height
                val toolbarHeight = binding.toolbarBinding.tbDeviceInfoDashboard.height
                val contentHeight = binding.mainLayout.height
                val padding = resources.getDimensionPixelSize(R.dimen.smallPadding)
                val maxAdHeight = resources.getDimensionPixelSize(R.dimen.native_ad_min_height)
                // Space left under the content. For example, root 2000, toolbar 150, content 1200
                // and padding 20 leave 630 px, and the last flag is true only if that exceeds
                // native_ad_min_height.
                val sufficientSpace = rootHeight - (toolbarHeight + contentHeight + padding)
                if (sufficientSpace > maxAdHeight) {
                    AdManager.loadNativeAd(
                        this@InternetSpeedTestActivity, binding.flNativeAd, true, true
                    )
                } else {
                    AdManager.loadNativeAd(
                        this@InternetSpeedTestActivity, binding.flNativeAd, true, false
                    )
                }
            }
        })
    }

    private fun fetchSpeedTestUrls() {
        val apiService: ApiInterface? =
            RetrofitProvider.createSpeedTestService(activityContext, ApiInterface::class.java)
        val call = apiService?.getSpeedTestUrl(activityContext)
        call?.enqueue(object : Callback<SpeedTest?> {
            override fun onResponse(call: Call<SpeedTest?>, response: Response<SpeedTest?>) {
                val speedTest = response.body()
                if (speedTest != null) {
                    // Each successful response appends, so repeated fetches keep earlier download
                    // URLs alongside the new ones. The upload list is replaced instead.
                    downloadList.addAll(speedTest.download)
                    uploadList = n_2.N(speedTest.upload)
                }
            }

            // Failures are ignored, and both lists keep whatever they held before.
            override fun onFailure(call: Call<SpeedTest?>, throwable: Throwable) {
            }
        })
    }

    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // Only Wi-Fi or cellular transports count. A network with only another transport, such as
        // Ethernet, is treated as disconnected.
        return capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } == true
    }

    private fun setupClickListeners() {
        binding.run {
            toolbarBinding.ivDeviceInfoNavigation.setOnClickListener(this@InternetSpeedTestActivity)
            retestText.setOnClickListener(this@InternetSpeedTestActivity)
        }
    }

    /**
     * Clears the chart views and figures of the previous run before starting a new one.
     */
    private fun resetSpeedTest() {
        binding.downloadChart.removeAllViews()
        binding.uploadChart.removeAllViews()
        binding.downloadDataText.text = getString(R.string.dash_)
        binding.uploadDataText.text = getString(R.string.dash_)
        binding.speedView.speedTo(0f)
        binding.speedView.setTextColor(Color.WHITE)
        binding.speedView.setIndicatorDrawable(R.drawable.ic_indicator_line_upload)
        binding.speedView.setArcColor(getColor(R.color.updated_arc_color))
        binding.speedView.setCenterCircleColor(getColor(R.color.updated_arc_color))
        startSpeedChecking()
    }

    private fun checkNetworkState() {
        if (!isNetworkConnected()) {
            showNoNetwork()
        } else {
            binding.mainLayout.visibility = View.VISIBLE
            binding.emptyViewBinding.llEmptyViewMain.visibility = View.GONE
        }
    }

    private fun setupTitle() {
        binding.toolbarBinding.tvToolbarTitle.text = getString(R.string.speed_test)
    }

    private fun showNoNetwork() {
        with(binding) {
            mainLayout.visibility = View.GONE
            emptyViewBinding.llEmptyViewMain.visibility = View.VISIBLE
            emptyViewBinding.llEmptyViewMain.apply {
                findViewById<ImageView>(R.id.ivEmptyIcon)
                    .setImageResource(R.drawable.ic__wifi_off)
                findViewById<TextView>(R.id.tvEmptyTitle).text =
                    getString(R.string.no_network_connection)
            }
        }
    }


    private fun setupSpeedometer() {
        with(binding.speedView) {
            visibility = View.VISIBLE
            speedometerPaint.setColor(Color.parseColor(getString(R.string._3314212c)))
            setOnCenterBackgroundClickListener(this@InternetSpeedTestActivity)
        }

    }

}
