package com.evmerel.allmobileinfo.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ads.AdManager
import app.ads.AppDialogs
import app.ads.WindowUtils
import app.ui.binding.ActivitySettingsBinding
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.evmerel.allmobileinfo.R
import interfaces.ActivityCallback

class SettingActivity : BaseActivity<ActivitySettingsBinding>(ActivitySettingsBinding::inflate),
    ActivityCallback, View.OnClickListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbarBinding.tbDeviceInfoDashboard)
        WindowUtils.setupWindow(window)
        init()
    }

    override fun getActivityCallback(): ActivityCallback = this

    private fun init() {
        // The navigation icon becomes a cancel button that acts as back in onClick.
        binding.toolbarBinding.ivDeviceInfoNavigation.visibility = View.VISIBLE
        binding.toolbarBinding.ivDeviceInfoNavigation.setImageResource(R.drawable.ic_nav_cancel)
        applyAdVisibility()
        AdManager.loadBanner(this, binding.adsBinding.adContainer)
        registerClickListeners()
    }

    private fun registerClickListeners() {
        binding.toolbarBinding.ivDeviceInfoNavigation.setOnClickListener(this)
        binding.checkUpdateLayout.setOnClickListener(this)
        binding.licensesLayout.setOnClickListener(this)
        binding.privacyLayout.setOnClickListener(this)
        binding.consentLayout.setOnClickListener(this)
        binding.rateAppLayout.setOnClickListener(this)
        binding.shareAppLayout.setOnClickListener(this)
        binding.buyPremiumLayout.setOnClickListener(this)
    }

    // Hides the consent and premium options depending on the stored ad, install source and EEA flags
    private fun applyAdVisibility() {
        // Consent and premium stay visible only when ads are not removed and the install is marked
        // as from the Play Store; consent also needs EEA_USER. A missing key reads as false, so
        // with no stored flags both options are hidden.
        if (!AppPref.getInstance()
                .getSharedPreferences().getBoolean("REMOVE_ADS_KEY", false)
        ) {
            if (!AppPref.getInstance()
                    .getSharedPreferences().getBoolean("IS_FROM_PLAY_STORE", false)
            ) {
                binding.apply {
                    consentLayout.visibility = View.GONE
                    buyPremiumLayout.visibility = View.GONE
                }
            }
        } else {
            binding.apply {
                consentLayout.visibility = View.GONE
                buyPremiumLayout.visibility = View.GONE
            }
        }
        if (!AppPref.getInstance().getSharedPreferences().getBoolean("EEA_USER", false)) {
            binding.consentLayout.visibility = View.GONE
        }
        if (!AppPref.getInstance()
                .getSharedPreferences().getBoolean("REMOVE_ADS_KEY", false)
        ) {
            if (!AppPref.getInstance()
                    .getSharedPreferences().getBoolean("IS_FROM_PLAY_STORE", false)
            ) {
                binding.consentLayout.visibility = View.GONE
            }
        } else {
            binding.consentLayout.visibility = View.GONE
        }
        if (!AppPref.getInstance().getSharedPreferences().getBoolean("EEA_USER", false)) {
            binding.consentLayout.visibility = View.GONE
        }
    }

    /**
     * Reads REMOVE_ADS_KEY again on each call, so the banner and options follow the stored flag at
     * that moment rather than the state seen when the screen opened.
     */
    override fun onComplete() {
        if (AppPref.getInstance().getSharedPreferences().getBoolean("REMOVE_ADS_KEY", false)) {
            binding.adsBinding.adContainer.visibility = View.GONE
            binding.consentLayout.visibility = View.GONE
        } else {
            AdManager.loadBanner(this, binding.adsBinding.adContainer)
        }

        if (AppPref.getInstance().getSharedPreferences().getBoolean("REMOVE_ADS_KEY", false)) {
            binding.buyPremiumLayout.visibility = View.GONE
        }

        // While IS_PURCHASE_PENDING stays true, every call shows the pending dialog again.
        if (AppPref.getInstance().getSharedPreferences().getBoolean("IS_PURCHASE_PENDING", false)) {
            AppDialogs.showBuyPendingDialog(this)
        }
    }

    private fun openLicenses() {
        launch(Intent(this, LicenseDetailActivity::class.java))
    }

    private fun openPrivacyPolicyUrl() {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        intent.putExtra("url", "http://policy.example:8081/consent/policy/Publisher")
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click does nothing. Branches use the layout ids,
        // so renaming a view's id in the layout needs the matching branch changed too.
        when (v?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
            R.id.llCheckUpdate -> {
                AppDialogs.showCheckUpdateDialog(this)
            }

            R.id.llLicenses -> {
                openLicenses()
            }

            R.id.llShareApp -> {
                WindowUtils.shareText(this, getString(R.string.share_app_message))
            }

            R.id.llPrivacy -> {
                openPrivacyPolicy()
            }

            R.id.llConsent -> {
                showConsentForm()
            }

            R.id.llRateApp -> {
                AppDialogs.showRateUsDialog(this) {
                    rateApp(this, it)
                }
            }

            R.id.rlBuyPremium -> {
                requestBuyPremium()
            }
        }
    }

    private fun rateApp(context: SettingActivity, view: View) {
        WindowUtils.openRatingPage(context)
    }

    private fun showConsentForm() {
        // Connectivity is checked first, so an offline user sees the connection dialog even when
        // ads are already removed.
        if (WindowUtils.isInternetAvailable(this)) {
            if (!AppPref.getInstance().getSharedPreferences().getBoolean("REMOVE_ADS_KEY", false)) {
                showConsent()
            } else {
                // With ads removed, the tap hides the consent option instead of opening the form.
                binding.consentLayout.visibility = View.GONE
            }
        } else {
            AppDialogs.showInternetConnectionDialog(this)
        }
    }

    private fun requestBuyPremium() {
        if (WindowUtils.isInternetAvailable(this)) {
            // The purchase starts only when the dialog invokes this callback.
            AppDialogs.showBuyAdFreeDialog(this) {
                startPremiumPurchase(this, it)
            }
        } else {
            AppDialogs.showInternetConnectionDialog(this)
        }
    }

    private fun startPremiumPurchase(context: SettingActivity, view: View) {
        context.purchasePremium()
    }

    private fun openPrivacyPolicy() {
        if (WindowUtils.isInternetAvailable(this)) {
            openPrivacyPolicyUrl()
        } else {
            AppDialogs.showInternetConnectionDialog(this)
        }
    }
}
