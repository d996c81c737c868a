/*
 * Runs a Bluetooth check screen that shows whether the adapter is on and lets the user flip it,
 * counting any completed state change as a pass. The setup in onCreate registers the result
 * launcher before the toggle listener, so the launcher already exists when a toggle sends a system
 * request. A toggle on API 32 and above asks the system through that launcher. On lower levels it
 * calls the adapter directly and updates the views at once. The launcher result, a refresh and the
 * broadcast receiver all redraw the same three views: toggle background, description and status
 * text. The receiver and a RESULT_OK result also swap the toggle layout for the finish content.
 */
package com.evmerel.allmobileinfo.activities

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityBluetoothTestBinding
import interfaces.ActivityCallback
import app.ads.loadBanner
import app.ads.WindowUtils

class BluetoothTestActivity : BaseActivity<ActivityBluetoothTestBinding>(BluetoothTestInflater),
    ActivityCallback, View.OnClickListener {

    /**
     * One adapter instance, read by the refresh, the toggle handler and nothing else, so every
     * state check asks the same object.
     */
    private var bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    /**
     * Intent action launched only on the API 32+ disable path, in place of a direct disable()
     * call.
     */
    private val requestDisableAction: String = "android.bluetooth.adapter.action.REQUEST_DISABLE"

    /** Launcher */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Called from init during onCreate, which keeps the registration before the activity starts,
     * as registerForActivityResult requires.
     */
    private fun registerResultLauncher() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // Both outcomes redraw from the adapter, so a declined request leaves the
                    // views matching the real state. Only an accepted one also shows the finish
                    // content.
                    refreshBluetoothState()
                    showContent()
                } else {
                    refreshBluetoothState()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    /**
     * Order matters: the launcher must exist before the toggle listener can launch it, and the
     * refresh sets the starting views before any toggle happens.
     */
    private fun init() {
        loadBanner(binding.adsLayout.adContainer)
        setupToolbarTitle()
        setupClickListeners()
        registerResultLauncher()
        refreshBluetoothState()
        setupToggleListener()
    }

    /**
     * Reads isEnabled afresh on each call instead of trusting the toggle's checked flag.
     */
    private fun refreshBluetoothState() {
        if (bluetoothAdapter.isEnabled) {
            binding.bluetoothToggle.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_bluetooth_on)

            binding.bluetoothDescriptionText.text = getString(R.string.press_to_turn_off_the_bluetooth)
            binding.statusText.text = getString(R.string.on)
        } else if (!bluetoothAdapter.isEnabled) {
            binding.bluetoothToggle.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_bluetooth_off)

            binding.bluetoothDescriptionText.text = getString(R.string.press_to_turn_on_the_bluetooth)
            binding.statusText.text = getString(R.string.off)
        }
    }

    /** Toggle */
    private fun setupToggleListener() {
        // The isChecked argument is ignored; the action is chosen from the adapter's current
        // state, so on turns off and off turns on.
        binding.bluetoothToggle.setOnCheckedChangeListener { _, isChecked ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                // On API 31+, without a granted BLUETOOTH_CONNECT the tap changes nothing, and
                // nothing here asks for the permission.
                if (!(ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_GRANTED)
                ) {
                    return@setOnCheckedChangeListener
                }

                // 1️⃣ Disable
                if (bluetoothAdapter.isEnabled) {

                    // Strictly greater than S, so API 31 itself falls to the direct disable()
                    // branch and only 32+ goes through the system dialog.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                        val intent = Intent(requestDisableAction)
                        activityResultLauncher?.launch(intent)
                    } else {
                        // Views are set right away, before the adapter finishes. The STATE_OFF
                        // broadcast later sets them again and shows the finish content.
                        bluetoothAdapter.disable()
                        binding.bluetoothToggle.background = ContextCompat.getDrawable(this, R.drawable.ic_bluetooth_off)
                        binding.bluetoothDescriptionText.text = getString(R.string.press_to_turn_on_the_bluetooth)
                        binding.statusText.text = getString(R.string.off)
                    }
                }

                // 2️⃣ Enable
                else if (!bluetoothAdapter.isEnabled) {

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        activityResultLauncher?.launch(intent)
                    } else {
                        bluetoothAdapter.enable()
                        binding.bluetoothToggle.background = ContextCompat.getDrawable(this, R.drawable.ic_bluetooth_on)
                        binding.bluetoothDescriptionText.text = getString(R.string.press_to_turn_off_the_bluetooth)
                        binding.statusText.text = getString(R.string.on)
                    }
                }

            } else {

                // Below Android 12 - Direct toggle
                if (bluetoothAdapter.isEnabled) {

                    // Below API 31 no runtime permission is checked before the direct call.
                    bluetoothAdapter.disable()

                    binding.bluetoothToggle.background = ContextCompat.getDrawable(this, R.drawable.ic_bluetooth_off)
                    binding.bluetoothDescriptionText.text = getString(R.string.press_to_turn_on_the_bluetooth)
                    binding.statusText.text = getString(R.string.off)
                } else {

                    bluetoothAdapter.enable()

                    binding.bluetoothToggle.background = ContextCompat.getDrawable(this, R.drawable.ic_bluetooth_on)
                    binding.bluetoothDescriptionText.text = getString(R.string.press_to_turn_off_the_bluetooth)
                    binding.statusText.text = getString(R.string.on)
                }
            }
        }
    }

    /**
     * Supplies this activity as its own callback; onComplete below does nothing.
     */
    override val activityCallback: ActivityCallback get() = this

    override fun onComplete() {
        // No operation needed
    }

    /** Click listeners*/
    private fun setupClickListeners() {
        binding.toolbar.ivDeviceInfoNavigation.setOnClickListener(this)
        binding.finishButton.setOnClickListener(this)
    }

    private fun setupToolbarTitle() {
        binding.toolbar.tvDeviceInfoToolbarTitle.text = getString(R.string.bluetooth)
    }

    /**
     * The navigation icon and the finish button both lead back.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
            R.id.btnFinish -> onBackPressed()
        }
    }

    /**
     * One-way switch: nothing in this class hides the finish views or shows the toggle layout
     * again.
     */
    private fun showContent() {
        binding.finishAnimation.isVisible = true
        binding.finishButton.isVisible = true
        binding.properWorkText.isVisible = true
        binding.bluetoothLayout.isVisible = false
    }


    /** Receiver */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // A null intent or any other action is ignored.
            if (intent != null && BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {

                // ERROR as the default means a missing extra matches neither branch below.
                val state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR
                )

                // Transitional states such as turning on or off are ignored, so only the final ON
                // or OFF redraws.
                when (state) {
                    BluetoothAdapter.STATE_OFF -> applyBluetoothState(false)
                    BluetoothAdapter.STATE_ON -> applyBluetoothState(true)
                }
            }
        }
    }

    /**
     * Same view updates as refreshBluetoothState, plus showContent, so any finished switch in
     * either direction ends the test.
     */
    private fun applyBluetoothState(isOn: Boolean) {
        if (isOn) {
            binding.bluetoothToggle.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_bluetooth_on)
            binding.bluetoothDescriptionText.text =
                getString(R.string.press_to_turn_off_the_bluetooth)
            binding.statusText.text = getString(R.string.on)
        } else {
            binding.bluetoothToggle.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_bluetooth_off)
            binding.bluetoothDescriptionText.text =
                getString(R.string.press_to_turn_on_the_bluetooth)
            binding.statusText.text = getString(R.string.off)
        }
        showContent()
    }

    /**
     * Registered here and removed in onPause, so each registration has a matching unregister and
     * broadcasts arrive only while the screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(stateReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(stateReceiver)
    }
}
