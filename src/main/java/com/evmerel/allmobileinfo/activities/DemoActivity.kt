/*
 * Builds a promotion screen from JSON read by readeDataFromFile and parsed by Gson into
 * AdDataResponse. Its changeStatus part supplies the logo, description and button texts. The
 * parsed response is stored during onCreate and read again on click, so the click handlers depend
 * on init having run. The navigate button opens the stored store URL, skip starts MainActivity
 * with a flag and closes this screen, and back closes this activity and those below it in the
 * task.
 */
package com.evmerel.allmobileinfo.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.common.module.model.AdDataResponse
import com.common.module.utils.readeDataFromFile
import com.google.gson.Gson
import com.evmerel.allmobileinfo.R
import app.ui.binding.DemoActivityBinding as ActivityDemoBinding
import interfaces.ActivityCallback

class DemoActivity : BaseActivity<ActivityDemoBinding>(DemoInflater), View.OnClickListener {

    private lateinit var adDataResponse: AdDataResponse

    /**
     * Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Reads the stored ad data and fills the screen with it
     */
    private fun init() {
        val json = readeDataFromFile(this)
        val gson = Gson()
        adDataResponse = gson.fromJson(json, AdDataResponse::class.java)
        val changeStatus = adDataResponse.changeStatus

        // Logo
        try {
            // A failure in the Glide call is caught and printed, so the rest of the screen is
            // still filled.
            Glide.with(this)
                .load(changeStatus?.appLogo)
                .into(binding.logo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.description.text = changeStatus?.description

        // Button text may hold two parts separated by "##": the first goes to the name view,
        // the second to the button; trailing empty parts are ignored.
        val buttonTextParts = changeStatus?.buttonText?.split("##".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        // For example, "Open##Install" gives the name "Open" and the button "Install". "Install##"
        // keeps only "Install", so the whole raw text goes to the button. "A##B##C" has three
        // parts and also goes whole to the button.
        if (buttonTextParts != null && buttonTextParts.size == 2) {
            binding.name.text = buttonTextParts[0]
            binding.navigateText.text = buttonTextParts[1]
        } else {
            binding.navigateText.text = changeStatus?.buttonText
        }

        setupClickListeners()
    }

    /**
     * Click handling
     */
    private fun setupClickListeners() {
        binding.navigateText.setOnClickListener(this)
        binding.skipText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvNavigate -> openUrl(adDataResponse.changeStatus?.playStoreUrl)
            R.id.tvSkip -> navigateToMain()
        }
    }

    /**
     * finishAffinity closes this activity and those below it with the same affinity in the task,
     * rather than going back to a previous screen.
     */
    override fun onBackPressed() {
        this.finishAffinity()
    }

    /**
     * Navigation helpers
     */
    private fun navigateToMain() {
        // The extra is only set here. finish() removes this screen, so going back from
        // MainActivity does not return to it.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("comeFromDemo", true)
        startActivity(intent)
        finish()
    }

    /**
     * Opens the given URL with a view intent.
     */
    private fun openUrl(url: String?) {
        // A null URL does nothing; otherwise the system picks an app to view it.
        url?.let {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(it)
            }
            startActivity(intent)
        }
    }

    /**
     * Unlike the other activities, this one supplies no callback.
     */
    override val activityCallback: ActivityCallback?
        get() = null
}
