/*
 * Shows the settings screen: onCreate sets up the toolbar and window, then init turns the toolbar
 * into a close bar, decides which rows to show from stored preference flags, loads a banner and
 * sends every row's clicks to onClick. onClick picks an action by view id: a dialog, another
 * activity, sharing, consent or a purchase. Actions that need the network first check connectivity
 * and show a dialog when offline. The flags REMOVE_ADS_KEY, IS_FROM_PLAY_STORE, EEA_USER and
 * IS_PURCHASE_PENDING are read fresh from the shared AppPref preferences each time, and onComplete
 * re-reads them to refresh the ad and premium views.
 */
package com.evmerel.allmobileinfo.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ads.loadBanner
import app.ads.showBuyAdFreeDialog
import app.ads.showBuyPendingDialog
import app.ads.showCheckUpdateDialog
import app.ads.showInternetConnectionDialog
import app.ads.showRateUsDialog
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
        setUpToolbar(binding.toolbarBinding.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }

    /**
     * Supplies this activity itself as the ActivityCallback the base class property asks for.
     */
    override val activityCallback: ActivityCallback get() = this

    private fun init() {
        // The navigation icon is reused with a cancel image; its click goes back through onClick.
        binding.toolbarBinding.ivDeviceInfoNavigation.visibility = View.VISIBLE
        binding.toolbarBinding.ivDeviceInfoNavigation.setImageResource(R.drawable.ic_nav_cancel)
        binding.toolbarBinding.tvDeviceInfoToolbarTitle.text = getString(R.string.settings)
        applyAdVisibility()
        loadBanner(binding.adsBinding.adContainer)
        registerClickListeners()
    }

    /**
     * All eight views share this activity as listener, so onClick tells them apart only by id; a
     * view whose id has no branch there does nothing when clicked.
     */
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
        // The net effect is that premium shows only when ads are not removed and the install is
        // flagged as from the Play Store, and consent also needs EEA_USER. For example, ads kept,
        // Play Store true and EEA false leaves premium visible and consent hidden. A missing key
        // counts as false.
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
        // These checks can only hide views, never show them, so the layout's defaults decide what
        // stays visible.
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
     * Re-reads REMOVE_ADS_KEY so a change made after init takes effect: once it is set, the
     * banner, consent and premium rows are hidden; otherwise the banner is loaded again.
     */
    override fun onComplete() {
        if (AppPref.getInstance().getSharedPreferences().getBoolean("REMOVE_ADS_KEY", false)) {
            binding.adsBinding.adContainer.visibility = View.GONE
            binding.consentLayout.visibility = View.GONE
        } else {
            loadBanner(binding.adsBinding.adContainer)
        }

        if (AppPref.getInstance().getSharedPreferences().getBoolean("REMOVE_ADS_KEY", false)) {
            binding.buyPremiumLayout.visibility = View.GONE
        }

        // A pending purchase only brings up a dialog; it hides nothing.
        if (AppPref.getInstance().getSharedPreferences().getBoolean("IS_PURCHASE_PENDING", false)) {
            showBuyPendingDialog(this)
        }
    }

    private fun openLicenses() {
        openScreen(Intent(this, LicenseDetailActivity::class.java))
    }

    private fun openPrivacyPolicyUrl() {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        // The host comes from the allmobileinfo.policy.host system property, with a default when
        // the property is unset, and is joined with a plain http scheme, a fixed port and a fixed
        // path.
        intent.putExtra("url", "http://" + System.getProperty("allmobileinfo.policy.host", "policy.example") + ":8081/consent/policy/Publisher")
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The cancel icon acts as back navigation.
            R.id.ivDeviceInfoNavigation -> onBackPressed()
            R.id.llCheckUpdate -> {
                showCheckUpdateDialog()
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
                // The dialog hands its callback a View; only this activity is used to open the
                // rating.
                showRateUsDialog {
                    rateApp(this, it)
                }
            }

            R.id.rlBuyPremium -> {
                requestBuyPremium()
            }
        }
    }

    private fun rateApp(context: SettingActivity, view: View) {
        WindowUtils.rateApp(context)
    }

    private fun showConsentForm() {
        if (WindowUtils.isInternetConnected(this)) {
            // Even when online, a user with ads removed gets the consent row hidden instead of the
            // form.
            if (!AppPref.getInstance().getSharedPreferences().getBoolean("REMOVE_ADS_KEY", false)) {
                showConsent()
            } else {
                binding.consentLayout.visibility = View.GONE
            }
        } else {
            showInternetConnectionDialog()
        }
    }

    private fun requestBuyPremium() {
        if (WindowUtils.isInternetConnected(this)) {
            // The purchase starts only from the ad-free dialog's callback, so being online alone
            // never starts it.
            showBuyAdFreeDialog {
                startPremiumPurchase(this, it)
            }
        } else {
            showInternetConnectionDialog()
        }
    }

    private fun startPremiumPurchase(context: SettingActivity, view: View) {
        context.startPurchase()
    }

    private fun openPrivacyPolicy() {
        if (WindowUtils.isInternetConnected(this)) {
            openPrivacyPolicyUrl()
        } else {
            showInternetConnectionDialog()
        }
    }
}
