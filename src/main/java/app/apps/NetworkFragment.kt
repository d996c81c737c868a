package app.apps

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresPermission
import androidx.fragment.app.Fragment
import app.ui.adapter.NetworkAdapter
import app.ui.binding.FragmentNetworkBinding
import com.evmerel.allmobileinfo.R
import com.evmerel.allmobileinfo.datalayers.model.NetworkModel
import app.util.AppLogger
import java.math.BigInteger
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.ArrayList
import java.util.Collections

/**
 * The mode picks the tab: 0 shows mobile details and 1 shows WiFi details. Any other value leaves
 * the list empty. It is kept in the arguments, so the fragment that the system recreates shows the
 * same tab.
 */
@Suppress("DEPRECATION")
class NetworkFragment() : Fragment() {
    /**
     * The fragment keeps the no-argument primary constructor because the system uses it when it
     * recreates the fragment; this constructor only puts the mode into a new arguments bundle.
     */
    constructor(mode: Int) : this() {
        arguments = Bundle().apply { putInt("mode", mode) }
    }

    /**
     * The mode is read from the arguments on every access rather than cached, so it survives
     * recreation. requireArguments throws when no bundle was set, and a bundle without the key
     * yields 0, the mobile tab.
     */
    private val mode get() = requireArguments().getInt("mode")
    /**
     * Set in onCreateView. Any method that touches it before then throws, so the loaders must run
     * only after the view exists.
     */
    private lateinit var binding: FragmentNetworkBinding
    /**
     * Stays null until the first list is loaded, so notifyDataSetChanged in showWifiEmptyState
     * does nothing before that.
     */
    private var adapter: NetworkAdapter? = null
    /**
     * WiFi rows go here and mobile rows go in list_mobile. Each loader clears its list before
     * refilling it, so repeated broadcasts do not pile up duplicate rows.
     */
    private val list=ArrayList<NetworkModel>()
    private val list_mobile=ArrayList<NetworkModel>()
    /**
     * One instance is kept because onResume registers it and onPause unregisters it, and
     * unregisterReceiver must be given the same object that was registered.
     */
    private val connectivityReceiver = NetworkChangeReceiver()


  override  fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      // attachToParent is false because the fragment manager adds the returned root to the
      // container itself.
      binding= FragmentNetworkBinding.inflate(inflater,container,false)
      return binding.root

    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so broadcasts reach the list only while the
        // fragment is resumed.
        requireContext().unregisterReceiver(connectivityReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the list once here, after the binding exists. Later changes arrive through
        // connectivityReceiver.
        refreshNetworkInfo()

    }

    override fun onResume() {
        super.onResume()
        // Registration happens on every resume, matching the unregistration on every pause. It
        // listens for WiFi on/off changes and general connectivity changes.
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        requireContext().registerReceiver(connectivityReceiver, intentFilter)
    }

    /**
     * An inner class so that it can read mode and call the fragment's loaders directly.
     */
    private inner class NetworkChangeReceiver : BroadcastReceiver() {
        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // The cast needs a non-null context: with a null context, the null result of the safe
            // call fails the cast and throws.
            val conn = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = conn.activeNetworkInfo


            // Other actions are ignored. When the action is the WiFi one, both the disabled check
            // and the connection checks below can run for the same broadcast.
            if (action == WifiManager.WIFI_STATE_CHANGED_ACTION || action == ConnectivityManager.CONNECTIVITY_ACTION ) {
                if (action == WifiManager.WIFI_STATE_CHANGED_ACTION) {

                    // A missing extra falls back to WIFI_STATE_UNKNOWN, which does not match
                    // DISABLED, so no empty state is shown.
                    val wifiState = intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)

                    if (wifiState == WifiManager.WIFI_STATE_DISABLED) {

                        showWifiEmptyState()
                    }


                }
                // Each tab reacts only to its own network type. For example, mobile data
                // connecting while mode is 1 changes nothing, and losing every network while mode
                // is 0 leaves the mobile rows as they were.
                if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected) {
                    if (mode == 0) {
                        addMobileDetails()
                    }
                } else if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected) {
                    if (mode == 1) {
                        loadWifiDetails()
                    }
                } else {
                    if (mode == 1) {
                        showWifiEmptyState()
                    }
                }
            }
        }
    }

    /**
     * The launcher is created in a field initializer, so it is registered while the fragment is
     * being constructed, which is before the fragment is created, as the Activity Result API
     * requires.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        onSettingsResult(result)
    }

    /**
     * The result code is not used. The connection is queried again, and unless the active network
     * is WiFi, the empty state stays until a broadcast changes it.
     */
    private fun onSettingsResult(result: ActivityResult) {
        val conn = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = conn.activeNetworkInfo
        if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
            loadWifiDetails()
        }
    }

    /**
     * Recomputed on every read. It returns "" when no interface is named wlan0 (case ignored),
     * when the hardware address is null, or when any exception is thrown.
     */
    private val macAddress: String
        get() {
            var macAddress = ""
            try {
                val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                val wlanInterface = networkInterfaces.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }

                if (wlanInterface != null) {
                    val address = wlanInterface.hardwareAddress ?: return ""
                    val buf = StringBuilder()
                    for (b in address) {
                        // %02X prints a negative byte as its unsigned value, so the bytes 0x02 and
                        // 0xAB become "02:AB:" before the trailing colon is removed.
                        buf.append(String.format("%02X:", b))
                    }
                    // The guard covers an empty hardware address, which leaves the buffer empty.
                    if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                    macAddress = buf.toString()
                }
            } catch (ignored: Exception) {
            }
            return macAddress
        }


    @Suppress("DEPRECATION")
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private fun addMobileDetails() {
        // Cleared first because the receiver can call this many times.
        list_mobile.clear()
        val conn = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = conn.activeNetworkInfo
        // A null networkInfo has a null type and reaches the else branch, which adds the
        // not-connected row.
        when (networkInfo?.type) {
            ConnectivityManager.TYPE_MOBILE -> {
                list_mobile.add(NetworkModel("Mobile Status",getString(R.string.connected)))
            }
            ConnectivityManager.TYPE_WIFI -> {
                list_mobile.add(NetworkModel(getString(R.string.mobile_status), getString(R.string.not_connected)))

            }
            else -> {
                list_mobile.add(NetworkModel(getString(R.string.mobile_status), getString(R.string.not_connected)))

            }
        }
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only a count of exactly 2 is reported as dual SIM; 1, or more than 2, reads as not
        // supported.
        if (telephonyManager.phoneCount == 2) {
            list_mobile.add(NetworkModel(getString(R.string.dual_sim),getString(R.string.supported)))
        } else list_mobile.add(NetworkModel(getString(R.string.dual_sim),getString(R.string.not_supported)))
        // phoneType is matched through its string form against the values of PHONE_TYPE_NONE, GSM,
        // CDMA and SIP. Any other value adds no row.
        when (telephonyManager.phoneType.toString()) {
            "0" -> list_mobile.add(NetworkModel(getString(R.string.phone_type),getString(R.string.none)))
            "1" -> list_mobile.add(NetworkModel(getString(R.string.phone_type),getString(R.string.gsm)))
            "2" -> list_mobile.add(NetworkModel(getString(R.string.phone_type),getString(R.string.cdma)))
            "3" -> list_mobile.add(NetworkModel(getString(R.string.phone_type),getString(R.string.sip)))
        }
        // The SIM 1 row is built from the default slot's state and the SIM 2 row from the second
        // slot's, which is unknown before API 26. States not listed add no row.
        val simState = telephonyManager.simState
        val sim2State = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephonyManager.getSimState(1)
            else TelephonyManager.SIM_STATE_UNKNOWN
        when (simState) {
            TelephonyManager.SIM_STATE_ABSENT -> list_mobile.add(NetworkModel(getString(R.string.sim_1_state),getString(R.string.absent)))
            TelephonyManager.SIM_STATE_UNKNOWN -> list_mobile.add(NetworkModel(getString(R.string.sim_1_state),getString(R.string.unknown)))
            TelephonyManager.SIM_STATE_PIN_REQUIRED ->list_mobile.add(NetworkModel(getString(R.string.sim_1_state),getString(R.string.pin_required)))
            TelephonyManager.SIM_STATE_PUK_REQUIRED ->list_mobile.add(NetworkModel(getString(R.string.sim_1_state),getString(R.string.puk_received)))
            TelephonyManager.SIM_STATE_NETWORK_LOCKED ->list_mobile.add(NetworkModel(getString(R.string.sim_1_state),getString(R.string.network_locked)))
            TelephonyManager.SIM_STATE_READY -> list_mobile.add(NetworkModel(getString(R.string.sim_1_state),getString(R.string.ready)))
        }
        when (sim2State) {
            TelephonyManager.SIM_STATE_ABSENT -> list_mobile.add(NetworkModel(getString(R.string.sim_2_state),getString(R.string.absent)))
            TelephonyManager.SIM_STATE_UNKNOWN -> list_mobile.add(NetworkModel(getString(R.string.sim_2_state),getString(R.string.unknown)))
            TelephonyManager.SIM_STATE_PIN_REQUIRED ->list_mobile.add(NetworkModel(getString(R.string.sim_2_state),getString(R.string.pin_required)))
            TelephonyManager.SIM_STATE_PUK_REQUIRED ->list_mobile.add(NetworkModel(getString(R.string.sim_2_state),getString(R.string.puk_received)))
            TelephonyManager.SIM_STATE_NETWORK_LOCKED ->list_mobile.add(NetworkModel(getString(R.string.sim_2_state),getString(R.string.network_locked)))
            TelephonyManager.SIM_STATE_READY -> list_mobile.add(NetworkModel(getString(R.string.sim_2_state),getString(R.string.ready)))
        }

        // When the operator name is null or empty, the row shows the no_sim label instead.
        val operatorName = telephonyManager.networkOperatorName;
        var carrierName=operatorName
        if (operatorName.isNullOrEmpty()) {
            carrierName=getString(R.string.no_sim) }
        list_mobile.add(NetworkModel(getString(R.string.default_operator),carrierName ));
        // A new adapter is built on each call and replaces whatever the recycler view showed
        // before.
        adapter = NetworkAdapter(list_mobile)
        binding.networkRecyclerView.adapter = adapter
    }
    @SuppressLint("HardwareIds")
    @RequiresPermission(Manifest.permission.ACCESS_WIFI_STATE)
    private fun loadWifiDetails() {

        // Any exception, such as a missing permission or a null context in the cast, is logged
        // below, and the rows shown before stay on screen.
        try {
            val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo
            // Returns before list.clear, leaving the clearing to showWifiEmptyState.
            if (info == null || !wifiManager.isWifiEnabled) {
                showWifiEmptyState()
                return
            }

            val ip = info.ipAddress
            val ipByteArray = BigInteger.valueOf(ip.toLong()).toByteArray()
            // the address int is little-endian, InetAddress expects network byte order
            val ipByteReverseOrder = ipByteArray.reversedArray()
            list.clear()

            // The check above already returned when WiFi was off, so this row is added unless the
            // state changes between the two reads.
            if (wifiManager.isWifiEnabled) {
                list.add(NetworkModel("WiFi Status", "ON"))
            }
            val inetAddress = InetAddress.getByAddress(ipByteReverseOrder)
            val ipAddress = inetAddress.hostAddress
            list.add(NetworkModel(getString(R.string.ip_address), ipAddress))
            list.add(NetworkModel(getString(R.string.link_speed), info.linkSpeed.toString() + " Mbps"))
            list.add(NetworkModel(getString(R.string.ssid), info.ssid))
            // dhcpInfo is fetched again for each row, and every field is shown through
            // Int.toString with no conversion.
            list.add(NetworkModel(getString(R.string.dhcp_server), wifiManager.dhcpInfo.serverAddress.toString()))
            list.add(NetworkModel(getString(R.string.gateway), wifiManager.dhcpInfo.gateway.toString()))
            list.add(NetworkModel(getString(R.string.dhcp_lease_duration), wifiManager.dhcpInfo.leaseDuration.toString()))
            list.add(NetworkModel(getString(R.string.subnet_mask), wifiManager.dhcpInfo.netmask.toString()))
            list.add(NetworkModel(getString(R.string.dns1), wifiManager.dhcpInfo.dns1.toString()))
            list.add(NetworkModel(getString(R.string.dns2), wifiManager.dhcpInfo.dns2.toString()))
            // The MAC row is added only up to API 29 (Q). Newer releases skip it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                list.add(NetworkModel(getString(R.string.mac_address), macAddress))
            }
            var isWiFiP2pSupported = wifiManager.isP2pSupported
            if (isWiFiP2pSupported) {
                list.add(NetworkModel(getString(R.string.wifi_direct), getString(R.string.supported)))
            } else list.add(NetworkModel(getString(R.string.wifi_direct), getString(R.string.not_supported)))
            val is5ghzSupported = wifiManager.is5GHzBandSupported()
            if (is5ghzSupported) {
                list.add(NetworkModel(getString(R.string._5ghz_band), getString(R.string.supported)))
            } else list.add(NetworkModel(getString(R.string._5ghz_band), getString(R.string.not_supported)))
            // The RSSI is in dBm and is compared with the dBm thresholds below. For example,
            // -60 reads as good.
            var wifiSignalStrength = info.rssi
            // Each branch covers a band. For example, -75 fails -70 but passes -80 and reads as
            // low, and -105 falls through to too low.
            if (wifiSignalStrength >= -50) {
               list.add(NetworkModel(getString(R.string.signal_strength),getString(R.string.excellent)))
            } else if (wifiSignalStrength >= -70) {
                list.add(NetworkModel(getString(R.string.signal_strength),getString(R.string.good)))
            } else if (wifiSignalStrength >= -80) {
                list.add(NetworkModel(getString(R.string.signal_strength),getString(R.string.low)))
            } else if (wifiSignalStrength >= -100) {
                list.add(NetworkModel(getString(R.string.signal_strength),getString(R.string.very_weak_signal)))
            } else list.add(NetworkModel(getString(R.string.signal_strength),getString(R.string.too_low_signal)))

            adapter = NetworkAdapter(list)
            binding.networkRecyclerView.adapter = adapter
        } catch (e: Exception) {
            // Only the message is logged. The exception is not rethrown.
            AppLogger.log("NetworkFragment", "Error getting WiFi details: ${e.message}")
        }

    }
    private fun refreshNetworkInfo() {

        // Modes other than 0 and 1 load nothing.
        if (mode == 0) {
            addMobileDetails()
        } else if (mode == 1){
            // Unlike the receiver, this checks only that the active network type is WiFi, not
            // whether it is connected.
            val conn = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo:NetworkInfo? = conn.activeNetworkInfo
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI){
                loadWifiDetails()

            }

            else {
                showWifiEmptyState()
            }
        }


    }

    /**
     * Clears the WiFi rows and tells the current adapter, if there is one, then gives the recycler
     * view the empty-view layout and the texts for the WiFi-off state.
     */
    private fun showWifiEmptyState() {
        list.clear()
        adapter?.notifyDataSetChanged()
        // If the fragment has no view yet, view is null and findViewById is not called, so null is
        // passed.
        binding.networkRecyclerView.setEmptyView(view?.findViewById(com.module.R.id.llEmptyViewMain))
        binding.networkRecyclerView.setEmptyData(
            getString(R.string.wifi_not_connected),
            "",
            getString(R.string.turn_on_wifi),
            R.drawable.ic__wifi_off,
            false
        ) {
            // The lambda passes on the View it receives, and openWifiSettings launches the
            // settings screen.
            openWifiSettings(it)
        }
    }

    /**
     * The result comes back through settingsLauncher to onSettingsResult, which reloads the WiFi
     * rows if WiFi is now the active network.
     */
    private fun openWifiSettings(view: View) {
        settingsLauncher.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

}
