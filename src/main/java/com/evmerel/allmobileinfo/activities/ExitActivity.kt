/*
 * Shows an exit screen stretched to fill the display in both directions. Tapping cancelCard or
 * pressing back closes only this activity, while exitText calls finishAffinity, which also closes
 * the activities below it in the task that share its affinity. On every resume, unless the stored
 * REMOVE_ADS_KEY flag is true, it re-reads the stored ad JSON and parses it with Gson into the two
 * ad fields.
 */
package com.evmerel.allmobileinfo.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import interfaces.ActivityCallback
import com.common.module.model.AdDataResponse
import com.common.module.model.AdsOfThisCategory
import com.common.module.storage.AppPref
import com.common.module.utils.readeDataFromFile
import com.google.gson.Gson
import app.ui.binding.ActivityExitBinding

class ExitActivity : BaseActivity<ActivityExitBinding>(ActivityExitBinding::inflate),
    ActivityCallback {

    private var adDataResponse: AdDataResponse? = null
    private var adsOfThisCategory: List<AdsOfThisCategory> = ArrayList()

    private fun loadAdData() {
        val jsonData = readeDataFromFile(this)

        // Requires a parsed response whose data list has at least one entry with a non-null ad
        // list; an empty file read leaves both fields as they were.
        if (!TextUtils.isEmpty(jsonData)) {
            adDataResponse = Gson().fromJson(jsonData, AdDataResponse::class.java)

            // Ads are taken from the first category of the stored ad data
            adsOfThisCategory = adDataResponse!!.data!![0].adsOfThisCategory!!

        }
    }

    private fun setupClickListeners() {
        binding.cancelCard.setOnClickListener { finish() }
        binding.exitText.setOnClickListener { finishAffinity() }

    }

    override fun onBackPressed() {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupClickListeners()
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override val activityCallback: ActivityCallback?
        get() = this

    override fun onResume() {
        // The flag defaults to false, so ads load whenever it was never stored.
        val removeAds: Boolean = AppPref.getInstance().sharedPreferences
            .getBoolean("REMOVE_ADS_KEY", false)
        if (!removeAds) {
            loadAdData()
        }
        super.onResume()
    }

    override fun onComplete() {

    }
}
