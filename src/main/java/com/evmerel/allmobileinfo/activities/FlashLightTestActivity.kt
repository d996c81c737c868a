package com.evmerel.allmobileinfo.activities

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import interfaces.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityFlashLightTestBinding
import app.ads.loadBanner
import app.ads.WindowUtils

class FlashLightTestActivity :
    BaseActivity<ActivityFlashLightTestBinding>(ActivityFlashLightTestBinding::inflate),
    ActivityCallback,
    View.OnClickListener {

    /**
     * Stays null when the camera id list can't be read; setTorch then does nothing.
     */
    private var cameraId: String? = null
    private var cameraManager: CameraManager? = null
    /**
     * Holds the last torch state from torchCallback or updateFlashUi. The toggle flips this value,
     * not the result of its own request.
     */
    private var torchOn = false

    override val activityCallback: ActivityCallback get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.deviceInfoLayout.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    // region init
    private fun init() {
        loadBanner(binding.adsLayout.adContainer)
        setUpTitle()
        setUpClickListeners()
        setUpCamera()
    }

    private fun setUpCamera() {
        /*Getting the camera service*/
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        /*registering the torch callback*/
        cameraManager!!.registerTorchCallback(torchCallback, null)
        // Only the first camera id is used. If the device has no camera, or reading the list throws
        // CameraAccessException, cameraId stays null and every later setTorch call is skipped.
        try {
            /*getting first camera id*/
            cameraId = cameraManager!!.cameraIdList.firstOrNull()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        // The labels and button image are not changed here; they follow the torch callback. The
        // first tap also swaps the test panel for the finish views.
        binding.flashLightToggle.setOnClickListener {
            /*Getting the next state from the current state*/
            val next = !torchOn
            /*setting the torch's mode*/
            setTorch(next)

            /*setting the properties of these textviews and buttons which are needed during the finalization*/
            binding.finishAnimation.visibility =  View.VISIBLE
            binding.finishButton.visibility =  View.VISIBLE
            binding.properWorkText.visibility =  View.VISIBLE
            binding.flashLightLayout.visibility =  View.GONE
        }
    }

    private fun setUpClickListeners() {
        binding.deviceInfoLayout.ivDeviceInfoNavigation.setOnClickListener(this)
        binding.finishButton.setOnClickListener(this)
    }

    private fun setUpTitle() {
        binding.deviceInfoLayout.tvDeviceInfoToolbarTitle.text = getString(R.string.flash_light_sensor)
    }
    // endregion
    // region flashlight
    private fun setTorch(desiredMode: Boolean): Boolean {
        // Returns true on every path, including when the call is skipped or throws; a
        // CameraAccessException is only logged.
        return try {
            if (cameraId != null && cameraManager != null)
                cameraManager!!.setTorchMode(cameraId!!, desiredMode)
            true
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Keeps torchOn and the views in step. Runs from the torch callback and when leaving the
     * screen.
     */
    private fun updateFlashUi(flashMode: Boolean) {
        torchOn = flashMode
        if (flashMode) //if flash on
        {
            /*Change the mode text to on*/
            binding.flashLightModeText.text = getString(R.string.on)
            /*change the button background to on state*/
            binding.flashLightToggle.background =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_flash_on, null)
            /*Change the description to be understandable*/
            binding.flashLightDescriptionText.text =
                getString(R.string.touch_to_put_off_the_flashlight)
        } else {
            /*Change the mode text to off*/
            binding.flashLightModeText.text = getString(R.string.off)
            /*change the button background to off state*/
            binding.flashLightToggle.background =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_flash_off, null)
            /*Change the description to be understandable*/
            binding.flashLightDescriptionText.text =
                getString(R.string.touch_to_put_on_the_flashlight)
        }
    }

    /**
     * Runs on the main looper because registration passed a null handler from onCreate. It reacts
     * to any camera id, not only cameraId. The framework also reports the current state right
     * after registration, so torchOn starts in sync.
     */
    private val torchCallback: CameraManager.TorchCallback = object : CameraManager.TorchCallback() {
        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
            super.onTorchModeChanged(cameraId, enabled)
            /*Setting the torch state*/
            torchOn = enabled
            /*changing the UI accordingly*/
            updateFlashUi(enabled)
        }
    }

    /**
     * Both the toolbar arrow and the finish button end here, so leaving the screen turns a lit
     * torch off.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (torchOn) {
            setTorch(false)
            updateFlashUi(false)
        }
    }
    //     endregion
    // region click
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivDeviceInfoNavigation -> {
                onBackPressed()
            }
            R.id.btnFinish -> {
                onBackPressed()
            }
        }

    }

    // endregion
    // region LifeCycle methods
    override fun onResume() {
        super.onResume()
        try {
            /*Getting the camera characteristic and then getting its flashinfo available state*/
            val flashAvailable =
                cameraId?.let {
                    cameraManager?.getCameraCharacteristics(it)
                        ?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                } ?: false
            // Re-applies the mode on return. The torch stays on only if the first camera has a
            // flash and it was on. A null or missing FLASH_INFO_AVAILABLE counts as off.
            if (flashAvailable == true && torchOn) setTorch(true) else setTorch(false)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }
    // endregion

    override fun onDestroy() {
        // Pairs with the registration in setUpCamera.
        cameraManager?.unregisterTorchCallback(torchCallback)
        super.onDestroy()
    }

    override fun onComplete() {
    }
}
