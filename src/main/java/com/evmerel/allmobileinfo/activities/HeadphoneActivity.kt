/*
 * Shows whether a headphone is connected and completes the test once a wired plug-in is reported.
 * On start, init registers a receiver for the headset-plug broadcast and then reads the current
 * output devices from AudioManager to set the first on-screen state. After that, the receiver
 * updates the same views on each plug or unplug broadcast. Only a plug-in broadcast reveals the
 * finish animation and button and hides the test layout. The receiver is registered once in
 * onCreate and unregistered in onDestroy.
 */
package com.evmerel.allmobileinfo.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import interfaces.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityHeadphoneBinding
import app.ads.loadBanner
import app.ads.AppConstants
import app.ads.WindowUtils

class HeadphoneActivity : BaseActivity<ActivityHeadphoneBinding>(ActivityHeadphoneBinding::inflate),
    ActivityCallback, View.OnClickListener {

    /*Variable to store the headphonestate true refers to plugged and false refers to not plugged*/
    private var headphonePlugged = false

    /**
     * Inner class so onReceive can reach binding and setPluggedState; this single instance is what
     * both registerReceiver and unregisterReceiver are given.
     */
    private val headphoneReceiver = HeadphoneReceiver()

    override val activityCallback: ActivityCallback get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.tbDeviceInfoDashboard.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    //region init
    private fun init() {
        loadBanner(binding.rlAds.adContainer)
        setUpTitle()
        setUpClickListeners()
        registerHeadsetReceiver()
        updateHeadphoneState()
    }

    /**
     * Walks the output device list and returns true at the first wired headphone, wired headset,
     * Bluetooth SCO or Bluetooth A2DP device; an empty list or no match gives false.
     */
    private fun hasHeadphoneDevice(): Boolean {

        val audioManager =
            getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager

        val devices =
            audioManager.getDevices(
                android.media.AudioManager.GET_DEVICES_OUTPUTS
            )

        for (device in devices) {

            if (device.type == android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                device.type == android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                device.type == android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                device.type == android.media.AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
            ) {
                return true
            }
        }

        return false
    }


    /**
     * Runs once from init to show the state at launch; unlike the receiver it never reveals the
     * finish views, so a device already connected at launch does not complete the test by itself.
     */
    private fun updateHeadphoneState() {

        val connected = hasHeadphoneDevice()

        if (connected) {

            headphonePlugged = true

            binding.ivHeadPhonePluggedIn.visibility = View.VISIBLE
            binding.ivHeadPhoneNotPluggedIn.visibility = View.GONE

            binding.tvHeadPhoneState.text =
                getString(R.string.headphones_plugged_in)

        } else {

            headphonePlugged = false

            binding.ivHeadPhonePluggedIn.visibility = View.GONE
            binding.ivHeadPhoneNotPluggedIn.visibility = View.VISIBLE

            binding.tvHeadPhoneState.text =
                getString(R.string.headphone_not_plugged_in)
        }
    }

    private inner class HeadphoneReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            /*Matching for the headset plugin broadcast action*/
            /*If state is 0 it means headphone is not plugged and if 1 it means headphone is plufgged*/
            if (intent != null && Intent.ACTION_HEADSET_PLUG == intent.action) {
                // A missing extra defaults to 0 and is read as unplugged; any value other than 0
                // or 1 leaves the screen unchanged.
                val state = intent.getIntExtra(AppConstants.stateKey, 0)
                if (state == 0) {
                    //not plugged
                    setPluggedState(false)
                    binding.ivHeadPhonePluggedIn.visibility = View.GONE
                    binding.ivHeadPhoneNotPluggedIn.visibility = View.VISIBLE
                    binding.tvHeadPhoneState.text = getString(R.string.headphone_not_plugged_in)
                }
                if (state == 1) {
                    //plugged
                    setPluggedState(true)
                    binding.ivHeadPhonePluggedIn.visibility = View.VISIBLE
                    binding.ivHeadPhoneNotPluggedIn.visibility = View.GONE
                    binding.tvHeadPhoneState.text = getString(R.string.headphones_plugged_in)
                    // These four changes happen only on a plug-in; a later unplug updates the
                    // icons and text but does not bring the test layout back.
                    binding.laFinish.visibility = View.VISIBLE
                    binding.btnFinish.visibility = View.VISIBLE
                    binding.tvProperWork.visibility = View.VISIBLE
                    binding.llHeadPhoneTest.visibility = View.GONE
                }
            }
        }
    }

    /*registering the broadcast caster to get the headset state*/
    private fun registerHeadsetReceiver() {
        /*making the headphone unplugged animation visible at beginning*/
        binding.ivHeadPhoneNotPluggedIn.visibility = View.VISIBLE
        /*Providing the filter to my broadcast receiver*/
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        /*filter priority of the receiver*/
        filter.priority = 100
        /*registering the broadcast receiver*/
        registerReceiver(headphoneReceiver, filter)
    }

    private fun setUpClickListeners() {
        binding.tbDeviceInfoDashboard.ivDeviceInfoNavigation.setOnClickListener(this)
        binding.btnFinish.setOnClickListener(this)
    }

    private fun setUpTitle() {
        binding.tbDeviceInfoDashboard.tvDeviceInfoToolbarTitle.text = getString(R.string.headphone)
    }

    /*setting the headphone state*/
    fun setPluggedState(plugged: Boolean) {
        headphonePlugged = plugged
    }
    //endregion

    //region click
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDeviceInfoNavigation -> {
                onBackPressed()
            }
            R.id.btnFinish->{
                onBackPressed()
            }
        }
    }

    //endregion

    //region Livecycle
    //region onDestroy
    override fun onDestroy() {
        // Pairs with registerHeadsetReceiver in init; leaving the receiver registered past
        // destruction would leak this activity through the receiver.
        unregisterReceiver(headphoneReceiver)
        super.onDestroy()
    }
    //endregion

    override fun onComplete() {
    }
}
// endregion
