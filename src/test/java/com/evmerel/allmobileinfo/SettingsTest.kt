/*
 * Opens the settings screen from home's toolbar and checks each row: update, licences, share,
 * privacy policy, consent, rating and premium purchase. openSettings sets up a fresh device, with
 * a store installer when one is given, launches home and returns the SettingActivity it started.
 * Dialog views come from the last dialog shown, so each lookup must follow the click that opened
 * that dialog. The consent test sets a system property and the premium test changes
 * BillingStandIn.answer, and both undo these changes in finally blocks so later tests start
 * unchanged.
 */
package com.evmerel.allmobileinfo

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import app.billing.BillingStandIn
import app.consent.ConsentStandIn
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.evmerel.allmobileinfo.activities.LicenseDetailActivity
import com.evmerel.allmobileinfo.activities.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun openSettings(installer: String? = null): SettingActivity {
        TestApp.startDevice(installer = installer)
        val home = TestApp.launchHome()
        home.binding.tbMain.ivEnd.performClick()
        return TestApp.next(home, SettingActivity::class.java)
    }

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun checkUpdateOpensTheStoreListing() {
        val settings = openSettings()
        assertEquals(context.getString(R.string.settings), settings.binding.toolbarBinding.tvDeviceInfoToolbarTitle.text.toString())
        settings.binding.checkUpdateLayout.performClick()
        // The update row opens the update dialog, and its button must carry the update_now text
        // before its click goes to the store.
        assertEquals(context.getString(R.string.update_now), (dialogView(R.id.tvUpdateNow) as TextView).text.toString())
        dialogView(R.id.tvUpdateNow).performClick()
        assertEquals("market://details?id=" + context.packageName, shadowOf(settings).nextStartedActivity.dataString)
    }

    @Test
    fun licencesShowTheLicencePage() {
        val settings = openSettings()
        settings.binding.licensesLayout.performClick()
        val licences = TestApp.next(settings, LicenseDetailActivity::class.java)
        // The licence page is loaded from a file bundled in the app's assets.
        assertEquals("file:///android_asset/license/open_source_licenses.html", shadowOf(licences.binding.wvAll).lastLoadedUrl)
    }

    @Test
    fun shareSendsTheShareMessage() {
        val settings = openSettings()
        settings.binding.shareAppLayout.performClick()
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer APIs, so the warning
        // is suppressed.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(context.getString(R.string.share_app_message), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun privacyPolicyLoadsThePolicyPageOrSaysThereIsNoConnection() {
        val settings = openSettings()
        settings.binding.privacyLayout.performClick()
        val privacy = TestApp.next(settings, PrivacyPolicyActivity::class.java)
        val webView = privacy.findViewById<android.webkit.WebView>(com.module.R.id.wvAll)
        // With a network available, the row opens the policy page in the module's WebView.
        assertEquals("http://127.0.0.1:8081/consent/policy/Publisher", shadowOf(webView).lastLoadedUrl)

        // Without an active network the second click opens the connection dialog instead of the
        // page.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        settings.binding.privacyLayout.performClick()
        assertNotNull(dialogView(R.id.ivClose))
    }

    @Test
    fun consentRowShowsWhereTheConsentServiceAsksAndOpensTheConsentForm() {
        // Without the property the consent row stays hidden, even for a store install.
        assertEquals(View.GONE, openSettings(installer = "com.android.vending").binding.consentLayout.visibility)

        // The property is set only around openSettings and is cleared in finally, so it cannot
        // leak into other tests even if opening fails.
        System.setProperty("allmobileinfo.consent.eea", "true")
        val settings = try {
            openSettings(installer = "com.android.vending")
        } finally {
            System.clearProperty("allmobileinfo.consent.eea")
        }
        assertEquals(View.VISIBLE, settings.binding.consentLayout.visibility)
        val shown = ConsentStandIn.shown
        settings.binding.consentLayout.performClick()
        // One click must raise ConsentStandIn.shown by exactly one.
        assertEquals(shown + 1, ConsentStandIn.shown)
    }

    @Test
    fun rateOpensTheStoreListing() {
        val settings = openSettings()
        settings.binding.rateAppLayout.performClick()
        dialogView(R.id.tvRateNow).performClick()
        assertEquals("market://details?id=" + context.packageName, shadowOf(settings).nextStartedActivity.dataString)
    }

    @Test
    fun buyPremiumStaysUnpaidUnlessTheStoreSaysPaid() {
        val settings = openSettings(installer = "com.android.vending")
        assertEquals(View.VISIBLE, settings.binding.buyPremiumLayout.visibility)
        settings.binding.buyPremiumLayout.performClick()
        dialogView(com.module.R.id.tvBuy).performClick()
        // With the default UNPAID answer the row stays visible after buying.
        assertEquals(View.VISIBLE, settings.binding.buyPremiumLayout.visibility)

        BillingStandIn.answer = BillingStandIn.Result.PURCHASED
        try {
            settings.binding.buyPremiumLayout.performClick()
            dialogView(com.module.R.id.tvBuy).performClick()
        } finally {
            // Reset in finally, so a failing click cannot leave a PURCHASED answer for later
            // tests.
            BillingStandIn.answer = BillingStandIn.Result.UNPAID
        }
        assertEquals(View.GONE, settings.binding.buyPremiumLayout.visibility)
        // A paid purchase hides the row and stores REMOVE_ADS_KEY.
        assertTrue(AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false))
    }
}
