/*
 * Exercises the device-info screens under Robolectric. Each test fakes part of the device through
 * Robolectric shadows: build values, settings, sensors, telephony, Wi-Fi, cameras, storage and
 * installed packages. It then reaches the dashboard from the home screen, taps a tile and compares
 * the texts the opened screen shows. TestApp starts the device, launches home and hands over the
 * next started activity; its settle, given a condition or a number of seconds, is what tests wait
 * on before reading views. rows and pairs read RecyclerView lists by binding every item straight
 * from the adapter. tearDown resets the interstitial and the JVM's default time zone that tests
 * change.
 */
@file:Suppress("DEPRECATION")

package com.evmerel.allmobileinfo

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.usage.StorageStatsManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.*
import android.content.pm.PackageManager as PM
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics as CC
import android.hardware.camera2.CameraManager
import android.net.*
import android.net.wifi.WifiManager
import android.os.*
import android.os.storage.StorageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppConstants
import app.ads.isAdsEnabled
import app.ads.setInterstitialAd
import app.ui.binding.*
import com.evmerel.allmobileinfo.activities.*
import com.google.android.material.tabs.TabLayout
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.InetAddress
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The package-manager shadow, used to install apps, add launcher entries and switch system
     * features on or off.
     */
    private val pm = shadowOf(app.packageManager)
    /**
     * Bytes in a GiB, so 8 * gib is the memory the screens print as 8.00 GB.
     */
    private val gib = 1024L * 1024 * 1024
    /**
     * Both permissions the Bluetooth tile asks for, in the order the request is expected to list
     * them.
     */
    private val bluetoothPermissions = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
    /**
     * Kept at construction because deviceShowsItsIdentity changes the default zone, which is
     * global to the JVM.
     */
    private val timeZone = TimeZone.getDefault()

    /**
     * Tests that need another device start it again or change shadows before opening a screen.
     */
    @Before
    fun setUp() = TestApp.startDevice()

    @After
    fun tearDown() {
        // The interstitial is cleared and the zone restored so neither leaks into the next test.
        setInterstitialAd(null)
        TimeZone.setDefault(timeZone)
    }

    private fun text(id: Int) = app.getString(id)

    /**
     * Reaches the dashboard as a user would: launch home, tap its device-info card, and take the
     * activity that tap started.
     */
    private fun dashboard(): DeviceInfoDashboardActivity {
        val home = TestApp.launchHome()
        home.binding.rlDeviceInfo.performClick()
        return TestApp.next(home, DeviceInfoDashboardActivity::class.java)
    }

    /**
     * For tests that only read the screen and never drive its lifecycle.
     */
    private fun <T : Activity> open(type: Class<T>, tile: DeviceInfoDashboardBinding.() -> View): T = started(type, tile).get()

    /**
     * Each call builds a fresh home and dashboard, so two calls in one test give two separate
     * dashboards; the returned controller lets a test pause, destroy or recreate the screen.
     */
    private fun <T : Activity> started(type: Class<T>, tile: DeviceInfoDashboardBinding.() -> View): ActivityController<T> {
        val dashboard = dashboard()
        dashboard.binding.tile().performClick()
        return TestApp.started(dashboard, type)
    }

    /** Each row of a list as its adapter shows it. */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.rows(): List<View> {
        // The cast lets the wildcard-typed adapter create and bind holders of its own type.
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A new holder per position, never recycled and bound without layout, so every item
        // appears in adapter order, on screen or not; an adapter with 3 items gives 3 views.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(this, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView }
    }

    /**
     * item picks the title and value views out of a row; the texts come back as pairs, ready to
     * compare with an expected list or turn into a map.
     */
    private fun RecyclerView.pairs(item: (View) -> Pair<TextView, TextView>) =
        rows().map { item(it).let { (title, value) -> title.text.toString() to value.text.toString() } }

    private fun RecyclerView.network() = pairs { ItemNetworkBinding.bind(it).run { titleText to valueText } }

    /** Selects a tab and returns its page. */
    private fun FragmentActivity.page(tabs: TabLayout, index: Int): View {
        // Selecting the tab switches the page, and the settle lets its fragment be created before
        // it is looked up.
        tabs.getTabAt(index)!!.select()
        TestApp.settle()
        // Pages are found by the tag "f" followed by the tab index; !! fails the test at once when
        // no such page exists.
        return supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    @Test
    fun tilesOpenTheirScreensWithAnInterstitialOnTheFourthOpening() {
        // Restarts the device with a store as installer; the settle below waits until
        // isAdsEnabled() reports true before any tile is tapped.
        TestApp.startDevice(installer = "com.android.vending")
        // Granted up front so the Bluetooth tile opens its screen instead of asking for
        // permissions.
        shadowOf(app).grantPermissions(*bluetoothPermissions)
        val dashboard = dashboard()
        TestApp.settle { isAdsEnabled() }
        assertEquals(text(R.string.device_info), dashboard.binding.toolbar.tvDeviceInfoToolbarTitle.text.toString())
        // Each tile is tapped in list order, and the result holds the openings, counted from 1, at
        // which an interstitial showed.
        val shownAt = TestApp.openTilesCountingInterstitials(dashboard, with(dashboard.binding) {
            listOf(
                deviceLayout to DeviceInfoActivity::class.java, osLayout to OsInfoActivity::class.java,
                processorLayout to ProcessorInfoActivity::class.java, sensorLayout to SensorInfoActivity::class.java,
                batteryLayout to BatteryInfoActivity::class.java, networkLayout to NetworkInfoActivity::class.java,
                cameraLayout to CameraActivity::class.java, storageLayout to StorageActivity::class.java,
                bluetoothLayout to BluetoothActivity::class.java, displayLayout to DisplayActivity::class.java,
                appsLayout to AppsActivity::class.java, featuresLayout to FeaturesActivity::class.java,
            )
        })
        // Twelve tiles: the first interstitial comes on opening 4 and then every third opening,
        // giving 4, 7 and 10.
        assertEquals(listOf(4, 7, 10), shownAt)
    }

    @Test
    fun bluetoothAsksForItsPermissionsAndExplainsARefusal() {
        val dashboard = dashboard()
        val activity = shadowOf(dashboard)
        // The system's permission screen answers the request made by the tile or by the rationale's button.
        fun answer(result: Int) {
            // The permission request shows up as an activity started for result; its intent is
            // what receiveResult answers.
            val request = activity.nextStartedActivityForResult.intent
            assertEquals(PM.ACTION_REQUEST_PERMISSIONS, request.action)
            assertEquals(bluetoothPermissions.toList(), activity.lastRequestedPermission.requestedPermissions.toList())
            assertEquals(AppConstants.bluetoothInfoRequestCode, activity.lastRequestedPermission.requestCode)
            // Cleared so the next request, or the settings intent, is the next started activity
            // the test reads.
            activity.clearNextStartedActivities()
            // Results come per permission in the same order as the names, so both are granted or
            // both denied.
            activity.receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PM.EXTRA_REQUEST_PERMISSIONS_NAMES, bluetoothPermissions)
                .putExtra(PM.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result, result)))
        }
        // Each refusal brings up the rationale dialog; the rationale value decides what its
        // positive button does, as the two cases below show.
        fun refuse(rationale: Boolean) {
            dashboard.binding.bluetoothLayout.performClick()
            // Set after the tap but before the answer, so the value is in place when the refusal
            // is handled.
            bluetoothPermissions.forEach { pm.setShouldShowRequestPermissionRationale(it, rationale) }
            answer(PM.PERMISSION_DENIED)
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertEquals(text(R.string.bluetooth_scanning_permission_is_required_for_determine_bluetooth_data),
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }

        // A grant on the first request opens the Bluetooth screen straight away.
        dashboard.binding.bluetoothLayout.performClick()
        answer(PM.PERMISSION_GRANTED)
        TestApp.next(dashboard, BluetoothActivity::class.java)

        // Refused, but the system may still ask: the rationale's button asks again.
        refuse(rationale = true)
        answer(PM.PERMISSION_GRANTED)
        TestApp.next(dashboard, BluetoothActivity::class.java)

        // Refused for good: the button opens the app's settings, and a grant there opens the screen on return.
        refuse(rationale = false)
        // With no rationale, the button opens the app's details settings for result rather than
        // asking again.
        val settings = activity.nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)
        // The grant happens while settings is open; the screen still opens on return although
        // settings reports RESULT_CANCELED, so the result code does not decide.
        shadowOf(app).grantPermissions(*bluetoothPermissions)
        activity.clearNextStartedActivities()
        activity.receiveResult(settings, Activity.RESULT_CANCELED, null)
        TestApp.next(dashboard, BluetoothActivity::class.java)
    }

    @Test
    fun deviceShowsItsIdentity() {
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "Test phone")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        // The manufacturer "acme" is expected capitalised as "Acme", while model, hardware and
        // board show as set.
        ShadowBuild.setManufacturer("acme")
        ShadowBuild.setModel("Rocket 5")
        ShadowBuild.setHardware("qcom")
        ShadowBuild.setBoard("lahaina")
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        // Makes the USB host row read as supported.
        pm.setSystemFeature(PM.FEATURE_USB_HOST, true)
        // The summer name only while summer time is in effect.
        val zone = if (TimeZone.getDefault().inDaylightTime(Date())) "CEST" else "CET"
        with(open(DeviceInfoActivity::class.java) { deviceLayout }.binding) {
            // deviceCompany shows the Global DEVICE_NAME setting, and timeZone the zone's short
            // name.
            assertEquals(listOf("Test phone", "Acme", "Rocket 5", "qcom", "lahaina", "a1b2c3d4", zone, text(R.string.supported)),
                listOf(deviceCompany, manufacturerName, device, hardware, board, androidId, timeZone, usbHost).map { it.text.toString() })
        }
    }

    @Test
    fun osShowsVersionBuildRootAndKernel() {
        ShadowBuild.setVersionRelease("14")
        ShadowBuild.setId("AP1A.240505.005")
        ShadowBuild.setFingerprint("acme/rocket:14/AP1A/1:user/release-keys")
        // Build.TIME is set by reflection; the screen shows it as Date(millis).toString(), which
        // follows the default zone.
        ReflectionHelpers.setStaticField(Build::class.java, "TIME", 1_700_000_000_000L)
        with(open(OsInfoActivity::class.java) { osLayout }.binding) {
            // Release "14" picks the Android 14 drawable.
            assertEquals(R.drawable.ic_android_fourteen, shadowOf(ivDevice.drawable).createdFromResId)
            // The API level comes from the SDK Robolectric runs, not from the release string set
            // above, so "35" sits beside release 14; architecture is the host JVM's os.arch.
            assertEquals(listOf(app.getString(R.string.android_version_, "14"), "35", "AP1A.240505.005", Date(1_700_000_000_000L).toString(),
                "acme/rocket:14/AP1A/1:user/release-keys", System.getProperty("os.arch"), text(R.string.no)),
                listOf(tvAndroidVersion, tvAndroidApiLevel, tvAndroidBuildId, tvBuildTime, tvFingerprint, tvArchitecture, tvRootAccess)
                    .map { it.text.toString() })
            // The kernel line comes from the machine running the test, so only its prefix is
            // checked.
            assertTrue(tvKernel.text.toString(), tvKernel.text.startsWith("Linux "))
        }
    }

    @Test
    fun processorListsTheCpuBlocksAndRefreshesTheRamEverySecond() {
        val screen = open(ProcessorInfoActivity::class.java) { processorLayout }
        // The RAM figures arrive after the screen opens, so the test waits for the percentage
        // before reading.
        TestApp.settle { screen.binding.tvUsedRamPercentage.text.isNotEmpty() }
        with(screen.binding) {
            val first = ItemProcessorInfoBinding.bind(processorList.rows().first())
            assertEquals("Processor", first.tvProcessor.text.toString())
            assertTrue(first.tvProcessorValue.text.isNotEmpty())
            // The start device has 8 GB total and 3 GB free: used is 5 GB, and 5/8 is 62.5%, shown
            // as 62%.
            assertEquals(listOf("5.00 GB / 8.00 GB", "3.00 GB", "62%"), listOf(tvRamSpace, tvAvailableRam, tvUsedRamPercentage).map { it.text.toString() })

            val memoryInfo = ActivityManager.MemoryInfo().apply { totalMem = 8 * gib; availMem = 4 * gib }
            shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(memoryInfo)
            // No tap follows the memory change; the screen's own refresh must pick it up, and
            // settle waits until 4 of 8 GB reads 50%.
            TestApp.settle { tvUsedRamPercentage.text.toString() == "50%" }
            assertEquals(listOf("4.00 GB / 8.00 GB", "4.00 GB", "50%"), listOf(tvRamSpace, tvAvailableRam, tvUsedRamPercentage).map { it.text.toString() })
        }
    }

    @Test
    fun ramFiguresStopRefreshingOnceTheirScreenIsDestroyed() {
        val processor = started(ProcessorInfoActivity::class.java) { processorLayout }
        val storage = started(StorageActivity::class.java) { storageLayout }
        TestApp.settle { processor.get().binding.tvUsedRamPercentage.text.isNotEmpty() && storage.get().binding.usedRamPercentText.text.isNotEmpty() }
        // Both screens are stopped and destroyed before the memory changes.
        processor.pause().stop().destroy()
        storage.pause().stop().destroy()
        val memoryInfo = ActivityManager.MemoryInfo().apply { totalMem = 8 * gib; availMem = 4 * gib }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(memoryInfo)
        // Three seconds pass with 50% available, yet both keep 62%, so neither refreshes after
        // destroy.
        TestApp.settle(seconds = 3)
        assertEquals("62%", processor.get().binding.tvUsedRamPercentage.text.toString())
        assertEquals("62%", storage.get().binding.usedRamPercentText.text.toString())
    }

    @Test
    fun sensorsListTheirNamesAndDescribeOnTheInfoIcon() {
        mapOf(Sensor.TYPE_ACCELEROMETER to "BMI160 accel", Sensor.TYPE_GYROSCOPE to "BMI160 gyro", 65601 to "acme glance detector").forEach { (type, name) ->
            shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(type).also { shadowOf(it).setName(name) })
        }
        val rows = open(SensorInfoActivity::class.java) { sensorLayout }.binding.rvSensor.rows().map { ItemSensorBinding.bind(it) }
        // The two common sensors show their type's name, not their own, while the third shows its
        // own name with each word capitalised; a set is compared because order is not checked.
        assertEquals(setOf("Accelerometer", "Gyroscope", "Acme Glance Detector"), rows.map { it.tvSensorNames.text.toString() }.toSet())

        // The info icon opens a dialog whose title, text and button are read from the latest
        // dialog.
        rows.first { it.tvSensorNames.text.toString() == "Gyroscope" }.ivSensorInfo.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Gyroscope", dialog.findViewById<TextView>(R.id.tvSensorTitle).text.toString())
        assertEquals(text(R.string.measures_the_rate_), dialog.findViewById<TextView>(R.id.tvSensorInfo).text.toString())
        assertEquals(text(R.string.okay), dialog.findViewById<TextView>(R.id.tvOk).text.toString())

        // A vendor's own sensor has no description of its own.
        rows.first { it.tvSensorNames.text.toString() == "Acme Glance Detector" }.ivSensorInfo.performClick()
        assertEquals(text(R.string.no_description_available),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvSensorInfo).text.toString())
    }

    @Test
    fun batteryShowsTheLastBatteryBroadcast() {
        // Temperature is in tenths of a degree, so 305 reads "30.5 °C"; voltage 4200 reads "4200
        // mV".
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
        with(open(BatteryInfoActivity::class.java) { batteryLayout }.binding) {
            assertEquals(listOf("80%", "Li-ion", "30.5 °C", "4200 mV", text(R.string.usb), text(R.string.overheat)),
                listOf(batteryChargedText, batteryTypeText, temperatureText, batteryVoltageText, powerSourceText, batteryHealthText)
                    .map { it.text.toString() })
            assertEquals(80, batteryProgress.progress)
            // Capacity does not come from the broadcast, so only its unit is checked.
            assertTrue(batteryCapacityText.text.toString(), batteryCapacityText.text.endsWith(" " + text(R.string.mah)))
        }
    }

    /**
     * Enables Wi-Fi with a connection and DHCP info, then returns the shadow so callers can set
     * more; tab 1 prints the DHCP fields as plain integers, e.g. gateway 2 as "2".
     */
    private fun wifi(address: String, rssi: Int = -60) = app.getSystemService(WifiManager::class.java).let { wifi ->
        wifi.isWifiEnabled = true
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName(address))
            shadowOf(it).setSSID("HomeNet")
            shadowOf(it).setLinkSpeed(72)
            shadowOf(it).setRssi(rssi)
        })
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { serverAddress = 1; gateway = 2; leaseDuration = 3600; netmask = 3; dns1 = 4; dns2 = 5 })
        shadowOf(wifi)
    }

    /**
     * Makes Wi-Fi the active, connected network; without it the Wi-Fi tab shows its empty view, as
     * wifiTabOffersTheWifiSettingsWhenNotConnectedAndReloadsOnReturn relies on.
     */
    private fun onWifi() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
    )

    @Test
    fun networkShowsTheMobileAndWifiDetails() {
        // Two phone slots, the first SIM ready and the second absent, which the rows read as dual
        // SIM with states ready and absent.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply {
            setPhoneCount(2)
            setPhoneType(TelephonyManager.PHONE_TYPE_GSM)
            setSimState(TelephonyManager.SIM_STATE_READY)
            setSimState(1, TelephonyManager.SIM_STATE_ABSENT)
            setNetworkOperatorName("Acme Mobile")
        }
        onWifi()
        wifi("192.168.1.20", rssi = -75).setIs5GHzBandSupported(true)
        val screen = open(NetworkInfoActivity::class.java) { networkLayout }
        TestApp.settle()
        fun tab(i: Int) = FragmentNetworkBinding.bind(screen.page(screen.binding.tabLayout, i)).networkRecyclerView.network()
        val (yes, no) = text(R.string.supported) to text(R.string.not_supported)
        // With Wi-Fi the active network, the mobile status row reads not connected.
        assertEquals(listOf(R.string.mobile_status to text(R.string.not_connected), R.string.dual_sim to yes,
            R.string.phone_type to text(R.string.gsm), R.string.sim_1_state to text(R.string.ready),
            R.string.sim_2_state to text(R.string.absent), R.string.default_operator to "Acme Mobile").map { (k, v) -> text(k) to v }, tab(0))
        // A weak signal (-75 dBm) reads low.
        assertEquals(listOf("WiFi Status" to "ON") + listOf(R.string.ip_address to "192.168.1.20", R.string.link_speed to "72 Mbps",
            R.string.ssid to "\"HomeNet\"", R.string.dhcp_server to "1", R.string.gateway to "2", R.string.dhcp_lease_duration to "3600",
            R.string.subnet_mask to "3", R.string.dns1 to "4", R.string.dns2 to "5", R.string.wifi_direct to no, R.string._5ghz_band to yes,
            R.string.signal_strength to text(R.string.low)).map { (k, v) -> text(k) to v }, tab(1))
    }

    @Test
    fun wifiTabOffersTheWifiSettingsWhenNotConnectedAndReloadsOnReturn() {
        // Wi-Fi is enabled but onWifi is not called, so the tab sees no active Wi-Fi and shows its
        // empty view.
        wifi("10.0.0.7")
        val screen = open(NetworkInfoActivity::class.java) { networkLayout }
        val page = screen.page(screen.binding.tabLayout, 1)
        val list = FragmentNetworkBinding.bind(page).networkRecyclerView
        // The empty view's ids belong to another module's R class.
        val empty = page.findViewById<View>(com.module.R.id.llEmptyViewMain)
        assertEquals(View.VISIBLE to View.GONE, empty.visibility to list.visibility)
        assertEquals(text(R.string.wifi_not_connected), page.findViewById<TextView>(com.module.R.id.tvEmptyTitle).text.toString())
        val button = page.findViewById<TextView>(com.module.R.id.tvEmptyButton)
        assertEquals(text(R.string.turn_on_wifi), button.text.toString())

        button.performClick()
        val settings = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.action)
        // Connectivity is switched before the result arrives, so the reload on return finds Wi-Fi.
        onWifi()
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        // Returning from settings, even cancelled, swaps the empty view back for the list.
        assertEquals(View.GONE to View.VISIBLE, empty.visibility to list.visibility)
        assertTrue(list.network().contains(text(R.string.ip_address) to "10.0.0.7"))
    }

    /**
     * Adds one camera with its facing, orientation, one fps range and one output size; the
     * exposure range -12..12 with step 1/3 is the same for every camera.
     */
    private fun camera(id: String, facing: Int, orientation: Int, fps: Range<Int>, size: Size) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CC.LENS_FACING, facing)
            set(CC.SENSOR_ORIENTATION, orientation)
            set(CC.CONTROL_AE_COMPENSATION_RANGE, Range(-12, 12))
            set(CC.CONTROL_AE_COMPENSATION_STEP, Rational(1, 3))
            set(CC.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(fps))
            set(CC.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x21, size).build())
        }
        // Replacing mKeys makes getKeys() report just the fps-range key.
        ReflectionHelpers.setField(characteristics, "mKeys", listOf(CC.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES))
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
    }

    /**
     * Texts of six fields, trimmed, from the camera page at tab i; per the assertions, tab 0 shows
     * the front camera and tab 1 the back.
     */
    private fun CameraActivity.cameraTab(i: Int) = FragmentCameraBinding.bind(page(binding.tabLayout, i)).run {
        listOf(tvCameraFacing, tvOrientation, tvStreamConfigurationMap, tvAeAvailableTargetFpsRanges, tvAeCompensationRange, tvAeCompensationStep)
            .map { it.text.toString().trim() }
    }

    @Test
    fun cameraShowsTheFrontAndBackCharacteristics() {
        // The front camera need not be camera "1".
        camera("0", CC.LENS_FACING_BACK, 90, Range(15, 30), Size(4000, 3000))
        camera("2", CC.LENS_FACING_FRONT, 270, Range(7, 24), Size(2000, 1500))
        val screen = open(CameraActivity::class.java) { cameraLayout }
        TestApp.settle()
        // MP is width times height in millions: 2000x1500 is 3.0 MP and 4000x3000 is 12.0 MP; the
        // fps range prints without a space, while the compensation range keeps Range's "[-12,
        // 12]".
        assertEquals(listOf(text(R.string.front_camera), "270", "[2000x1500, (3.0 MP)]", "[7,24]", "[-12, 12]", "1/3"), screen.cameraTab(0))
        assertEquals(listOf(text(R.string.back_camera), "90", "[4000x3000, (12.0 MP)]", "[15,30]", "[-12, 12]", "1/3"), screen.cameraTab(1))
    }

    @Test
    fun aPhoneWithoutAFrontCameraLeavesTheFrontTabEmpty() {
        camera("0", CC.LENS_FACING_BACK, 90, Range(15, 30), Size(4000, 3000))
        val screen = open(CameraActivity::class.java) { cameraLayout }
        TestApp.settle()
        // With no front camera every field on tab 0 stays empty, and the back tab still fills.
        assertEquals(listOf("", "", "", "", "", ""), screen.cameraTab(0))
        assertEquals(text(R.string.back_camera), screen.cameraTab(1)[0])
    }

    @Test
    fun storageShowsRamAndInternalStorage() {
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", File("/storage/emulated/0"), "Internal", UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(true).build()
        )
        // 16 GiB free of 64 GiB total gives 48.00 GB used; the total prints with one decimal and a
        // leading slash, and the free amount with two leading spaces.
        shadowOf(app.getSystemService(StorageStatsManager::class.java)).setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 16 * gib, 64 * gib)
        // Both flags are shared static state, reset so the screen starts with neither section
        // requested.
        AppConstants.isRamSectionRequested = false
        AppConstants.isStorageSectionRequested = false
        val screen = open(StorageActivity::class.java) { storageLayout }
        TestApp.settle { screen.binding.usedStorageText.text.toString() == "48.00 GB" && screen.binding.usedRamPercentText.text.isNotEmpty() }
        with(screen.binding) {
            // Once both figures are in, both sections show and the progress bar is gone.
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(ramLayout, internalStorageLayout, progressBar).map { it.visibility })
            assertEquals(listOf("3.00 GB", "5.00 GB/8.00 GB", "62%", "48.00 GB", "/64.0 GB", "  16.00 GB"),
                listOf(usedRamText, availableRamText, usedRamPercentText, usedStorageText, totalStorageText, availableStorageText)
                    .map { it.text.toString() })
        }
    }

    @Test
    fun bluetoothShowsTheAdapterState() {
        shadowOf(app).grantPermissions(*bluetoothPermissions)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        adapter.name = "Rocket 5"
        // The scan mode shows as its constant's number, not as a word.
        shadowOf(adapter).setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE)
        with(open(BluetoothActivity::class.java) { bluetoothLayout }.binding) {
            assertEquals(listOf(text(R.string.on), "Rocket 5", "23", text(R.string._on_)),
                listOf(bluetoothStatusText, bluetoothNameText, bluetoothScanModeText, bluetoothDiscoveryText).map { it.text.toString() })
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun displayShowsScreenDensityAndResolutionTabs() {
        val screen = open(DisplayActivity::class.java) { displayLayout }
        TestApp.settle()
        val (size, density, resolution) = (0..2).map { i ->
            FragmentDisplayBinding.bind(screen.page(screen.binding.tabLayout, i)).displayRecyclerView
                .pairs { ItemDisplayBinding.bind(it).run { titleText to valueText } }.toMap()
        }
        assertEquals(listOf("4.6 inches", "Portrait"), listOf(size["Screen Size"], size["Orientation"]))
        assertEquals(listOf("320 dpi", "xhdpi", "2.0"), listOf(density["Density"], density["Density Bucket"], density["Logical Density"]))
        assertEquals(listOf("720 x 1280", "360 dp"), listOf(resolution["Resolution"], resolution["Width (dp)"]))
    }

    /**
     * Adds a launcher entry for the package; activity names the entry, so one app can have
     * several.
     */
    private fun launcher(info: ApplicationInfo, activity: String = "Main") = pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = info.packageName; name = activity; applicationInfo = info } })

    /** Installs an app with a launcher activity. */
    private fun install(label: String, flags: Int) =
        ApplicationInfo().apply { packageName = "com.example." + label.lowercase(); nonLocalizedLabel = label; this.flags = flags }.also { info ->
            pm.installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info })
            launcher(info)
        }

    @Test
    fun appsListInstalledAndSystemAppsByNameLeavingItselfOut() {
        // banana gets a second launcher activity and this app a launcher entry, yet the list shows
        // banana once and leaves this app out.
        listOf("banana" to 0, "Cherry" to 0, "Apple" to 0, "Settings" to ApplicationInfo.FLAG_SYSTEM, "Camera" to ApplicationInfo.FLAG_SYSTEM)
            .forEach { (label, system) ->
                val info = install(label, system)
                // an app with two launcher activities
                if (label == "banana") launcher(info, "Widgets")
            }
        launcher(app.applicationInfo)
        val screen = open(AppsActivity::class.java) { appsLayout }
        fun tab(i: Int): List<ItemAppsBinding> {
            val page = AppsFragmentBinding.bind(screen.page(screen.binding.appsTabs, i))
            // Apps load in the background, so each tab waits for rows and then checks the progress
            // bar is gone.
            TestApp.settle { (page.appsList.adapter?.itemCount ?: 0) > 0 }
            assertEquals(View.GONE, page.progressBar.visibility)
            return page.appsList.rows().map { ItemAppsBinding.bind(it) }
        }
        val installed = tab(0)
        // Sorted ignoring case: Apple, banana, Cherry.
        assertEquals(listOf("Apple", "banana", "Cherry"), installed.map { it.appName.text.toString() })
        assertEquals(listOf("com.example.apple", "com.example.banana", "com.example.cherry"), installed.map { it.packageName.text.toString() })
        installed.forEach { assertNotNull(it.appIcon.drawable) }
        assertEquals(listOf("Camera", "Settings"), tab(1).map { it.appName.text.toString() })

        // The same page's view made again lists each app once.
        val page = screen.supportFragmentManager.findFragmentByTag("f0")!!
        // Detach and attach build the page's view again while the fragment lives on; the reloaded
        // list must not add to the rows it had.
        screen.supportFragmentManager.beginTransaction().detach(page).commitNow()
        screen.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertEquals(listOf("Apple", "banana", "Cherry"), tab(0).map { it.appName.text.toString() })
    }

    @Test
    fun tabbedScreensComeBackOnTheSameTabWhenTheSystemRecreatesThem() {
        // A back camera and a system app give tab 1 of the camera and apps screens content to
        // check after recreation.
        camera("0", CC.LENS_FACING_BACK, 90, Range(15, 30), Size(4000, 3000))
        install("Settings", ApplicationInfo.FLAG_SYSTEM)
        fun <T : FragmentActivity> recreated(type: Class<T>, tile: DeviceInfoDashboardBinding.() -> View, tabs: T.() -> TabLayout): View {
            val screen = started(type, tile)
            screen.get().page(screen.get().tabs(), 1)
            // After recreate the page under tag f1 must show tab 1's content: back camera, Wi-Fi
            // empty view, display density or system apps.
            screen.recreate()
            TestApp.settle()
            return screen.get().supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        }
        assertEquals(text(R.string.back_camera), FragmentCameraBinding.bind(recreated(CameraActivity::class.java, { cameraLayout }) { binding.tabLayout }).tvCameraFacing.text.toString())
        assertEquals(View.VISIBLE, recreated(NetworkInfoActivity::class.java, { networkLayout }) { binding.tabLayout }.findViewById<View>(com.module.R.id.llEmptyViewMain).visibility)
        assertTrue(FragmentDisplayBinding.bind(recreated(DisplayActivity::class.java, { displayLayout }) { binding.tabLayout }).displayRecyclerView
            .pairs { ItemDisplayBinding.bind(it).run { titleText to valueText } }.toMap().containsKey("Density"))
        val apps = AppsFragmentBinding.bind(recreated(AppsActivity::class.java, { appsLayout }) { binding.appsTabs }).appsList
        TestApp.settle { (apps.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Settings"), apps.rows().map { ItemAppsBinding.bind(it).appName.text.toString() })
    }

    @Test
    fun featuresTellWhichOfTheTwentyFiveAreSupported() {
        // Twenty-five features: the even indices 0 to 24 pick 13, then SIP_VOIP at 24 is swapped
        // for SIP at 23, still 13.
        val features = listOf(
            PM.FEATURE_WIFI, PM.FEATURE_WIFI_DIRECT, PM.FEATURE_BLUETOOTH, PM.FEATURE_BLUETOOTH_LE, PM.FEATURE_LOCATION_GPS,
            PM.FEATURE_CAMERA_FLASH, PM.FEATURE_CAMERA_FRONT, PM.FEATURE_MICROPHONE, PM.FEATURE_NFC, PM.FEATURE_USB_HOST,
            PM.FEATURE_USB_ACCESSORY, PM.FEATURE_TOUCHSCREEN_MULTITOUCH, PM.FEATURE_AUDIO_LOW_LATENCY, PM.FEATURE_AUDIO_OUTPUT,
            PM.FEATURE_AUDIO_PRO, PM.FEATURE_CONSUMER_IR, PM.FEATURE_GAMEPAD, PM.FEATURE_HIFI_SENSORS, PM.FEATURE_PRINTING,
            PM.FEATURE_TELEPHONY_CDMA, PM.FEATURE_TELEPHONY_GSM, PM.FEATURE_FINGERPRINT, PM.FEATURE_APP_WIDGETS, PM.FEATURE_SIP,
            PM.FEATURE_SIP_VOIP,
        )
        // Every other feature is present, and SIP is present without SIP-based VoIP.
        val supported = features.filterIndexed { i, _ -> i % 2 == 0 } - PM.FEATURE_SIP_VOIP + PM.FEATURE_SIP
        // Set for all 25, false included, so no feature keeps its value from the start device.
        features.forEach { pm.setSystemFeature(it, it in supported) }
        val shown = with(open(FeaturesActivity::class.java) { featuresLayout }.binding) {
            listOf(
                wifiText, wifiDirectSupportedText, bluetoothText, bluetoothLeText, gpsText, flashText, cameraFrontText, microPhoneText,
                nfcText, usbHostText, usbAccessoryText, multiTouchText, audioLowLatencyText, audioOutputText, professionalAudioText,
                consumeIrText, gamePadText, hiFiSensorText, printingText, cdmaText, gsmText, fingerPrintText, appWidgetText, sipText,
                sipBasedVoipText,
            ).map { it.text.toString() }
        }
        // Expected texts follow the features' order, so the views listed above must stay in that
        // same order.
        assertEquals(features.map { text(if (it in supported) R.string.supported else R.string.not_supported) }, shown)
    }
}
