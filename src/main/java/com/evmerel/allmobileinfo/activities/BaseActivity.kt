/*
 * Base for screens whose binding comes from the constructor's inflate function; onCreate inflates
 * it and sets it as the content view, so binding is ready after super.onCreate. loadAds fetches
 * the ad data asynchronously, writes it as JSON to the adDataFile file that readeDataFromFile
 * reads, records whether a change status came with it, and reports success to the caller.
 * startPurchase and showConsent store or await their outcome and then notify activityCallback.
 */
package com.evmerel.allmobileinfo.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.ads.AppConstants
import app.ads.setAdsEnabled
import app.billing.BillingStandIn
import app.consent.ConsentStandIn
import com.common.module.model.AdDataResponse
import com.common.module.storage.AppPref
import com.evmerel.allmobileinfo.datalayers.retrofit.ApiInterface
import com.evmerel.allmobileinfo.datalayers.retrofit.RetrofitProvider
import com.evmerel.allmobileinfo.datalayers.serverad.OnAdLoaded
import com.google.gson.Gson
import interfaces.ActivityCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Inflates the screen's binding and holds what every screen shares: toolbar, navigation, the ad
 * data and the purchase and consent flows.
 */
abstract class BaseActivity<B : ViewBinding>(private val inflate: (LayoutInflater) -> B) :
    AppCompatActivity() {

    /**
     * Set in onCreate; subclasses may read it only after super.onCreate.
     */
    lateinit var binding: B

    /**
     * Told once a purchase or a consent change has completed.
     */
    abstract val activityCallback: ActivityCallback?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun setUpToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    fun openScreen(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Fetches the ad data, stores it in the file named by adDataFile and tells the listener.
     */
    fun loadAds(onAdLoaded: OnAdLoaded) {
        // If createAdService returns null, no request is made and onAdLoaded is not called.
        val apiService = RetrofitProvider.createAdService(ApiInterface::class.java)
        apiService?.getServerAdsUsingAppKey(packageName)?.enqueue(object : Callback<AdDataResponse> {
            override fun onResponse(call: Call<AdDataResponse>, response: Response<AdDataResponse>) {
                // An HTTP error also arrives in onResponse, with a null body, so it reports false
                // and turns ads off.
                val adData = response.body()
                if (adData != null) {
                    // Overwritten on each load with a body; a null body leaves the earlier file in
                    // place.
                    File(filesDir, AppConstants.adDataFile).writeText(Gson().toJson(adData))
                    AppPref.getInstance().sharedPreferences.edit()
                        .putBoolean("isStatusChanged", adData.changeStatus != null).apply()
                }
                setAdsEnabled(adData != null)
                onAdLoaded.adLoad(adData != null)
            }

            override fun onFailure(call: Call<AdDataResponse>, t: Throwable) {
                // Network or parse failures leave the stored file and the ads setting as they
                // were.
                onAdLoaded.adLoad(false)
            }
        })
    }

    fun startPurchase() {
        BillingStandIn.purchase(this) { result ->
            val editor = AppPref.getInstance().sharedPreferences.edit()
            // Written on every result, so a later result clears an earlier pending flag; this
            // method only sets REMOVE_ADS_KEY and never clears it.
            editor.putBoolean("IS_PURCHASE_PENDING", result == BillingStandIn.Result.PENDING)
            if (result == BillingStandIn.Result.PURCHASED) {
                editor.putBoolean("REMOVE_ADS_KEY", true)
            }
            // apply updates the in-memory values at once, so the callback already reads the new
            // flags.
            editor.apply()
            activityCallback?.onComplete()
        }
    }

    fun showConsent() {
        // activityCallback may be null, and then the consent callback passes nothing on.
        ConsentStandIn.show(this) { activityCallback?.onComplete() }
    }

    companion object {
        /**
         * Shared by all instances for the life of the process; written only through
         * setShowAppOpenAd.
         */
        private var showAppOpenAd = false

        fun setShowAppOpenAd(show: Boolean) {
            showAppOpenAd = show
        }
    }
}
