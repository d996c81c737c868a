/*
 * Runs an on-device fingerprint test: at start it decides whether a strong biometric prompt can be
 * built, then waits for the user to tap the fingerprint text, which opens the system prompt.
 * Prompt results arrive through an AuthenticationCallback on the main thread and switch the layout
 * into a success, wrong-finger or error state, each showing finishText. The executor, prompt and
 * prompt info are shared state created together only when canAuthenticate reports success; every
 * other outcome shows a message instead. onCreate sets up the toolbar and window before init runs
 * this check.
 */
package com.evmerel.allmobileinfo.activities

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricManager.from
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import app.ads.loadBanner
import app.ads.WindowUtils
import interfaces.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.ActivityFingerprintTestBinding
import java.util.concurrent.Executor

class FingerprintTestActivity :
    BaseActivity<ActivityFingerprintTestBinding>(ActivityFingerprintTestBinding::inflate),
    ActivityCallback, View.OnClickListener {


    /**
     * All three stay unassigned unless startFingerprintAuth takes its BIOMETRIC_SUCCESS branch;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: PromptInfo

    private fun init() {
        loadBanner(binding.adsLayout.adContainer)

        setTitleText()
        setupClickListeners()
        startFingerprintAuth()
    }

    /**
     * onClick dispatches on view id, so these views must carry the ids matched there for their
     * clicks to do anything.
     */
    private fun setupClickListeners() {
        binding.deviceInfoLayout.ivDeviceInfoNavigation.setOnClickListener(this)
        binding.fingerprintText.setOnClickListener(this)
        binding.finishText.setOnClickListener(this)
    }

    /**
     * Sets the starting screen: ready to scan on success, otherwise a message. canAuthenticate
     * results not listed below, such as a required security update, show the unavailable message.
     */
    private fun startFingerprintAuth() {
        val biometricManager: BiometricManager = from(this)

        // Without the fingerprint system feature, canAuthenticate is never asked, so the
        // unavailable message appears even if another strong biometric is present.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            showHardwareUnavailable()
        } else {
            when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
                BIOMETRIC_SUCCESS -> {
                    // The main executor delivers the callback methods on the UI thread, which they
                    // need since each one changes view visibility and text.
                    executor = ContextCompat.getMainExecutor(this@FingerprintTestActivity)

                    val biometricCallback: BiometricPrompt.AuthenticationCallback =
                        object : BiometricPrompt.AuthenticationCallback() {
                            override fun onAuthenticationError(
                                errorCode: Int,
                                errString: CharSequence,
                            ) {
                                super.onAuthenticationError(errorCode, errString)
                                showAuthError(errorCode, errString)
                            }

                            // Called when a finger is read but not matched; this does not dismiss
                            // the prompt, so a later success or error can still replace this
                            // state.
                            override fun onAuthenticationFailed() {
                                super.onAuthenticationFailed()
                                showWrongFingerMessage()
                            }

                            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                super.onAuthenticationSucceeded(result)
                                showSuccess()
                            }

                        }
                    // Built during onCreate through init, with the activity as host.
                    biometricPrompt =
                        BiometricPrompt(this@FingerprintTestActivity, executor, biometricCallback)

                    // With only BIOMETRIC_STRONG allowed, the builder requires negative button
                    // text; tapping that button ends in onAuthenticationError with
                    // ERROR_NEGATIVE_BUTTON, which showAuthError maps to the cancelled message.
                    promptInfo = PromptInfo.Builder()
                        .setTitle(getString(R.string.biometric_test))
                        .setDescription(getString(R.string.set_your_fingerprint))
                        .setNegativeButtonText(getString(R.string.cancel))
                        .setAllowedAuthenticators(BIOMETRIC_STRONG)
                        .build()
                }

                BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    showNotEnrolled()
                }

                // BIOMETRIC_ERROR_NO_HARDWARE, BIOMETRIC_ERROR_HW_UNAVAILABLE and any other answer
                else -> {
                    showHardwareUnavailable()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTitleText() {
        binding.deviceInfoLayout.tvDeviceInfoToolbarTitle.text = getString(R.string.fingerprint_test)
    }

    private fun showAuthError(errorCode: Int, errString: CharSequence) {
        binding.fingerprintIcon.visibility = View.GONE
        binding.fingerprintText.visibility = View.GONE
        binding.failedAnimation.visibility = View.VISIBLE
        binding.finishText.visibility = View.VISIBLE
        binding.finishText.text = getString(R.string.okay)
        binding.hardwareCompatibilityText.visibility = View.VISIBLE

        // Example: closing the prompt or pressing Cancel gives ERROR_USER_CANCELED or
        // ERROR_NEGATIVE_BUTTON and the fixed cancelled string; any other code, such as a lockout,
        // shows the platform's errString as given.
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            binding.hardwareCompatibilityText.text = getString(R.string.fingerprint_authentication_cancelled_by_user)
        } else {
            binding.hardwareCompatibilityText.text = errString
        }
    }

    private fun showWrongFingerMessage() {
        binding.fingerprintIcon.visibility = View.GONE
        binding.fingerprintText.visibility = View.GONE
        binding.hardwareCompatibilityText.visibility = View.VISIBLE
        binding.hardwareCompatibilityText.text = getString(R.string.wrong_finger_detect)
        binding.failedAnimation.visibility = View.VISIBLE
        binding.finishText.visibility = View.VISIBLE
        binding.finishText.text = getString(R.string.okay)
    }

    /**
     * failedAnimation is hidden here because an earlier wrong-finger attempt may have shown it
     * while the prompt stayed open.
     */
    private fun showSuccess() {
        binding.fingerprintIcon.visibility = View.GONE
        binding.fingerprintText.visibility = View.GONE
        binding.hardwareCompatibilityText.visibility = View.GONE
        binding.checkoutAnimation.visibility = View.VISIBLE
        binding.failedAnimation.visibility = View.GONE
        binding.finishText.visibility = View.VISIBLE
        binding.finishText.text = getString(R.string.finish)
    }

    /**
     * Sets the same views as showNotEnrolled, differing only in the message text and in not
     * changing the animation.
     */
    private fun showHardwareUnavailable() {
        binding.failedAnimation.visibility = View.VISIBLE
        binding.hardwareCompatibilityText.visibility = View.VISIBLE
        binding.hardwareCompatibilityText.text = getString(R.string.fingerprint_hardware_n_not_available_in_your_device)
        binding.finishText.visibility = View.VISIBLE
        binding.finishText.text = getString(R.string.okay)
        binding.fingerprintIcon.visibility = View.GONE
        binding.fingerprintText.visibility = View.GONE
    }

    private fun showNotEnrolled() {
        binding.failedAnimation.visibility = View.VISIBLE
        binding.hardwareCompatibilityText.visibility = View.VISIBLE
        binding.hardwareCompatibilityText.text = getString(R.string.please_set_your_fingerprint_first_in_the_device_settings)
        binding.finishText.visibility = View.VISIBLE
        binding.finishText.text = getString(R.string.okay)
        binding.fingerprintIcon.visibility = View.GONE
        binding.fingerprintText.visibility = View.GONE
        // Only this path swaps the failed animation asset and starts it explicitly; other failure
        // states leave the current asset untouched.
        binding.failedAnimation.setAnimation("fingerprint_not_set.json")

        binding.failedAnimation.playAnimation()
    }

    /**
     * The navigation icon and the tvFinish view both call onBackPressed; a null view or any other
     * id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
            // biometricPrompt exists only after success. Every other result hides fingerprintText.
            R.id.tvFingerprint -> biometricPrompt.authenticate(promptInfo)
            R.id.tvFinish -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar becomes the action bar before init writes its title and picks the starting
        // state.
        setSupportActionBar(binding.deviceInfoLayout.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    /**
     * Exposes this activity as the ActivityCallback; its onComplete is empty.
     */
    override val activityCallback: ActivityCallback?
        get() = this

    override fun onComplete() {

    }
}
