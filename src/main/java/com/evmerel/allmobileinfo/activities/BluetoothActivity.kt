/*
 * Shows the Bluetooth adapter's on/off state, name, scan mode and a discovery result, then follows
 * on/off changes. init loads the banner and toolbar and picks populateAdapterInfoLegacy up to API
 * 30 or populateAdapterInfo above it. Either method reads the adapter once and writes into the
 * binding. init then registers BluetoothReceiver for ACTION_STATE_CHANGED; afterwards the receiver
 * rewrites only the status label, and onDestroy unregisters it.
 */
package com.evmerel.allmobileinfo.activities

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import interfaces.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityBluetoothBinding
import app.ads.loadBanner
import app.ads.WindowUtils

class BluetoothActivity :
    BaseActivity<ActivityBluetoothBinding>(BluetoothBindingInflater),
    ActivityCallback,
    View.OnClickListener {
    /**
     * One instance is shared by registerStateReceiver and onDestroy, so the same object is
     * registered and unregistered.
     */
    private val receiver = BluetoothReceiver()

    override val activityCallback: ActivityCallback? get() = this

    private fun populateAdapterInfo() {
        // Runs only when BLUETOOTH_CONNECT is granted; otherwise nothing is read and every field
        // keeps its layout default.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // "bluetooth" is the value of Context.BLUETOOTH_SERVICE, so the cast to
            // BluetoothManager holds.
            val bluetoothManager =
                applicationContext.getSystemService("bluetooth") as BluetoothManager
            // A device without Bluetooth has no adapter, and its fields keep their layout defaults.
            val bluetoothAdapter = bluetoothManager.adapter ?: return
            // The two branches cover both states, so the status label is always set once an
            // adapter exists.
            if (bluetoothAdapter.isEnabled) {
                binding.bluetoothStatusText.text = getString(R.string.on)
            } else if (!bluetoothAdapter.isEnabled) {
                binding.bluetoothStatusText.text = getString(R.string.off)
            }
            val adapterName = bluetoothAdapter.name
            binding.bluetoothNameText.text = adapterName
            val scanMode = bluetoothAdapter.scanMode
            // The scan mode is shown as its raw integer constant, not as a label.
            binding.bluetoothScanModeText.text = scanMode.toString()
            // Each startDiscovery call asks the adapter to begin a discovery scan; this first
            // result is written as "true" or "false".
            val discoveryStatus = bluetoothAdapter.startDiscovery()
            binding.bluetoothDiscoveryText.text = discoveryStatus.toString()
            // The final label comes from later calls. If the second returns false, the text
            // becomes off_. If it returns true, a third call decides: true gives _on_, and false
            // leaves the text from the first call.
            if (!bluetoothAdapter.startDiscovery()) {
                binding.bluetoothDiscoveryText.text = getString(R.string.off_)
            } else if (bluetoothAdapter.startDiscovery()) {
                binding.bluetoothDiscoveryText.text = getString(R.string._on_)
            }
        }
    }

    // Used up to API 30, where BLUETOOTH_CONNECT is never reported as granted
    private fun populateAdapterInfoLegacy() {
        // The permission check is inverted relative to populateAdapterInfo, so on these versions
        // the adapter readout runs whenever the permission is not reported as granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val bluetoothManager =
                applicationContext.getSystemService("bluetooth") as BluetoothManager
            // A device without Bluetooth has no adapter, and its fields keep their layout defaults.
            val bluetoothAdapter = bluetoothManager.adapter ?: return
            if (bluetoothAdapter.isEnabled) {
                binding.bluetoothStatusText.text = getString(R.string.on)
            } else if (!bluetoothAdapter.isEnabled) {
                binding.bluetoothStatusText.text = getString(R.string.off)
            }
            val adapterName = bluetoothAdapter.name
            binding.bluetoothNameText.text = adapterName
            val scanMode = bluetoothAdapter.scanMode
            binding.bluetoothScanModeText.text = scanMode.toString()
            // The discovery label follows the same three-call sequence as in populateAdapterInfo.
            val discoveryStatus = bluetoothAdapter.startDiscovery()
            binding.bluetoothDiscoveryText.text = discoveryStatus.toString()
            if (!bluetoothAdapter.startDiscovery()) {
                binding.bluetoothDiscoveryText.text = getString(R.string.off_)
            } else if (bluetoothAdapter.startDiscovery()) {
                binding.bluetoothDiscoveryText.text = getString(R.string._on_)
            }
        }
    }

    private fun setUpClickListener(): Unit = binding.toolbar.run {
        ivDeviceInfoNavigation.setOnClickListener(this@BluetoothActivity)
    }

    private fun registerStateReceiver() {
        // Only adapter on/off transitions reach the receiver; changes to the name or scan mode are
        // not followed.
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(receiver, filter)
    }

    private fun init() {
        loadBanner(binding.adsLayout.adContainer)
        setUpToolbar()
        setUpClickListener()
        // Build.VERSION_CODES.R is API 30, so devices on API 30 and below take the legacy path and
        // newer ones need the runtime grant.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R)
            populateAdapterInfoLegacy()
        else populateAdapterInfo()
        // Registered after the one-time readout, so later state broadcasts overwrite the status
        // label written there.
        registerStateReceiver()
    }

    private fun setUpToolbar() = binding.toolbar.run {
        tvDeviceInfoToolbarTitle.text = getString(R.string.bluetooth_details)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The navigation icon behaves like the back action.
            R.id.ivDeviceInfoNavigation -> onBackPressed()
        }
    }

    override fun onComplete() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        // init runs after the toolbar is installed as the action bar, so its title and click
        // listener go onto the installed toolbar.
        init()
    }

    override fun onDestroy() {
        // Pairs with registerStateReceiver in init so the receiver does not outlive the activity.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    inner class BluetoothReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a null action fails this comparison, so such calls do nothing.
            if (intent?.action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // EXTRA_STATE falls back to BluetoothAdapter.ERROR when missing, which matches
                // neither branch below.
                val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                // Only the settled OFF and ON states change the label, and transitional states
                // such as turning on or off leave it as it is. These branches use the off_ and
                // _on_ strings rather than the on and off strings of the initial readout.
                if (state != null && state == BluetoothAdapter.STATE_OFF) {
                    binding.bluetoothStatusText.text = getString(R.string.off_)
                } else if (state != null && state == BluetoothAdapter.STATE_ON) {
                    binding.bluetoothStatusText.text = getString(R.string._on_)
                }
            }

        }


    }
}
