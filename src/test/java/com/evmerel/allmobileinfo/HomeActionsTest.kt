/*
 * Drives the home screen's toolbar and dialog actions under Robolectric and checks what each
 * action starts, stores or shows: rating, buying ad removal, update prompts, the promoted-app
 * screen, banners and the exit screen. Each test sets up the device through TestApp.startDevice,
 * in some tests with the store package as installer. It then launches home and clicks views
 * through the activity's binding. Dialog contents are read from the latest dialog that
 * ShadowDialog recorded. BillingStandIn.answer and AppUpdateChecker.newerVersion are static values
 * that some tests change, so tearDown puts both back after every test.
 */
package com.evmerel.allmobileinfo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import app.ads.isAdsEnabled
import app.billing.BillingStandIn
import app.updates.AppUpdateChecker
import com.common.module.storage.AppPref
import com.evmerel.allmobileinfo.activities.DemoActivity
import com.evmerel.allmobileinfo.activities.ExitActivity
import com.evmerel.allmobileinfo.activities.MainActivity
import com.evmerel.allmobileinfo.activities.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeActionsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Installer package passed to startDevice; the purchase icon and the banners only appear when
     * the app counts as installed from this package.
     */
    private val store = "com.android.vending"

    @After
    fun tearDown() {
        // Resetting here stops a PURCHASED answer from one test from turning the next test's
        // purchase into a paid one.
        BillingStandIn.answer = BillingStandIn.Result.UNPAID
        // A leftover newer version would make every later launch show the update dialog.
        AppUpdateChecker.newerVersion = null
    }

    private fun prefs() = AppPref.getInstance().sharedPreferences

    /**
     * Reads from whichever dialog opened last, so each call must come after the click that opened
     * the dialog it means.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun rateDialogLeadsToTheStoreListing() {
        TestApp.startDevice()
        val home = TestApp.launchHome()
        home.binding.tbMain.ivRateHome.performClick()
        // each star's zoom ends and shows the next
        val stars = listOf(R.id.ivRate1, R.id.ivRate2, R.id.ivRate3, R.id.ivRate4, R.id.ivRate5).map { dialogView(it) }
        // Four seconds of settling gives the chained star animations time to reveal all five stars
        // before their visibility is checked.
        TestApp.settle(seconds = 4)
        stars.forEach { assertEquals(View.VISIBLE, it.visibility) }
        dialogView(R.id.tvRateNow).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The listing URL is built from the running package name, so this check holds for any
        // application id.
        assertEquals("market://details?id=" + context.packageName, intent.dataString)
    }

    @Test
    fun removeAdsShowsOnlyForStoreInstallsAndStaysUnpaid() {
        TestApp.startDevice()
        // With no store installer the remove-ads icon stays hidden.
        assertEquals(View.GONE, TestApp.launchHome().binding.tbMain.ivInApp.visibility)

        TestApp.startDevice(installer = store)
        val home = TestApp.launchHome()
        assertEquals(View.VISIBLE, home.binding.tbMain.ivInApp.visibility)
        home.binding.tbMain.ivInApp.performClick()
        dialogView(com.module.R.id.tvBuy).performClick()
        // The default UNPAID answer must leave the flag false and the icon in place.
        assertTrue(!prefs().getBoolean("REMOVE_ADS_KEY", false))
        assertEquals(View.VISIBLE, home.binding.tbMain.ivInApp.visibility)
    }

    @Test
    fun aPaidPurchaseRemovesTheAds() {
        TestApp.startDevice(installer = store)
        val home = TestApp.launchHome()
        // Set after launch and before the click, so only this purchase flow sees a paid answer.
        BillingStandIn.answer = BillingStandIn.Result.PURCHASED
        home.binding.tbMain.ivInApp.performClick()
        dialogView(com.module.R.id.tvBuy).performClick()
        assertTrue(prefs().getBoolean("REMOVE_ADS_KEY", false))
        assertEquals(View.GONE, home.binding.tbMain.ivInApp.visibility)
        // A paid purchase stores REMOVE_ADS_KEY and hides both the toolbar icon and the home
        // remove-ads layout.
        assertEquals(View.GONE, home.binding.removeAdsLayout.visibility)
    }

    @Test
    fun removeAdsWithoutInternetShowsTheConnectionDialog() {
        TestApp.startDevice(installer = store)
        val home = TestApp.launchHome()
        // With no active network the purchase click opens the connection dialog instead of the buy
        // dialog; the dialog is recognised by its close button.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        home.binding.tbMain.ivInApp.performClick()
        assertNotNull(dialogView(R.id.ivClose))
    }

    @Test
    fun aPendingPurchaseShowsThePendingDialog() {
        TestApp.startDevice(installer = store)
        // commit writes synchronously, so the pending flag is already stored when home reads it at
        // launch.
        prefs().edit().putBoolean("IS_PURCHASE_PENDING", true).commit()
        TestApp.launchHome()
        assertEquals(context.getString(R.string.purchase_pending), (dialogView(com.module.R.id.tvBuy) as TextView).text)
    }

    @Test
    fun startAsksForNotificationsAndStoresTheUpdateCheck() {
        TestApp.startDevice()
        val home = TestApp.launchHome()
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        assertEquals("1.0", prefs().getString("playStoreVersion", null))
        // With no newer version the check stores the current version "1.0" and "false" for
        // isPublish, and it opens no dialog.
        assertEquals("false", prefs().getString("isPublish", null))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aNewerPublishedVersionShowsTheUpdateDialog() {
        TestApp.startDevice()
        // Set before launch so the start-up check finds a newer version, and the dialog's version
        // text then ends in "2.0".
        AppUpdateChecker.newerVersion = "2.0"
        val home = TestApp.launchHome()
        assertEquals("true", prefs().getString("isPublish", null))
        assertTrue((dialogView(R.id.tvAppVersion) as TextView).text.endsWith("2.0"))
        dialogView(R.id.tvUpdateNow).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)
        // Choosing update opens the store and also finishes home.
        assertTrue(home.isFinishing)
    }

    @Test
    fun changedAdStatusOpensTheDemoScreenFromTheServersData() {
        TestApp.startDevice(adData = DEMO)
        val home = TestApp.launchHome()
        // Waits until home has started some activity, which here is the promoted-app screen opened
        // because of the changed ad status.
        TestApp.settle { shadowOf(home).peekNextStartedActivity() != null }
        // The server's ad data is saved to adDataFile in the app's files directory.
        assertTrue(File(context.filesDir, "adDataFile").readText().contains("Promoted app"))
        val demo = TestApp.next(home, DemoActivity::class.java)
        // buttonText "Promoted app##Install" is split at "##": the part before it becomes the name
        // and the part after it becomes the button label.
        assertEquals("Promoted app", demo.binding.name.text.toString())
        assertEquals("A promoted app.", demo.binding.description.text.toString())
        assertEquals("Install", demo.binding.navigateText.text.toString())

        demo.binding.navigateText.performClick()
        assertEquals("https://store.example/promoted", shadowOf(demo).nextStartedActivity.dataString)

        demo.binding.skipText.performClick()
        val back = TestApp.next(demo, MainActivity::class.java)
        TestApp.settle()
        // Drains every started intent until nextStartedActivity returns null; skipping must not
        // open the demo screen again.
        val started = generateSequence { shadowOf(back).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(DemoActivity::class.java.name !in started)

        back.binding.tbMain.ivEnd.performClick()
        val settings = TestApp.next(back, SettingActivity::class.java)
        val banner = settings.binding.adsBinding.adContainer
        assertEquals(View.VISIBLE, banner.visibility)
        // The settings banner is filled from the same saved ad data, so it shows the promoted
        // app's name.
        assertEquals("Promoted app", (banner.findViewById<TextView>(R.id.tvName)).text.toString())

        demo.onBackPressed()
        assertTrue(demo.isFinishing)
    }

    @Test
    fun bannersComeFromTheAdsStandInOnlyForStoreInstallsWithAdsOn() {
        TestApp.startDevice(installer = store)
        val home = TestApp.launchHome()
        // Waits until ads are enabled, because the banner is only requested after that.
        TestApp.settle { isAdsEnabled() }
        home.binding.tbMain.ivEnd.performClick()
        val banner = TestApp.next(home, SettingActivity::class.java).binding.adsBinding.adContainer
        // the stand-in's banner was placed, then taken out again on its "no fill"
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(0, banner.childCount)

        // With ad removal stored, a newly opened settings screen hides the banner container
        // completely.
        prefs().edit().putBoolean("REMOVE_ADS_KEY", true).commit()
        home.binding.tbMain.ivEnd.performClick()
        assertEquals(View.GONE, TestApp.next(home, SettingActivity::class.java).binding.adsBinding.adContainer.visibility)
    }

    @Test
    fun exitScreenCancelsOrEndsTheApp() {
        TestApp.startDevice()
        val home = TestApp.launchHome()
        home.onBackPressed()
        val exit = TestApp.next(home, ExitActivity::class.java)
        with(exit.binding) {
            // All four texts are compared as one list, so a mismatch shows every text at once; the
            // cancel label is read from the card's first child.
            assertEquals(listOf(R.string.app_name, R.string.do_you_want_to_exit, R.string.exit, R.string.cancel).map { context.getString(it) },
                listOf(titleText, exitMessage, exitText, cancelCard.getChildAt(0) as TextView).map { it.text.toString() })
        }
        // Cancel finishes the exit screen, and home can open it again on the next back press.
        exit.binding.cancelCard.performClick()
        assertTrue(exit.isFinishing)

        home.onBackPressed()
        val exitAgain = TestApp.next(home, ExitActivity::class.java)
        exitAgain.binding.exitText.performClick()
        // Exit also finishes the exit screen.
        assertTrue(exitAgain.isFinishing)
    }

    companion object {
        /**
         * A minimal ad payload: a changeStatus entry that describes the promoted app, with a blank
         * appLogo, and one category with no ads.
         */
        const val DEMO = """{"changeStatus":{"appLogo":"","description":"A promoted app.",
            "buttonText":"Promoted app##Install","playStoreUrl":"https://store.example/promoted"},
            "data":[{"adsOfThisCategory":[]}]}"""
    }
}
