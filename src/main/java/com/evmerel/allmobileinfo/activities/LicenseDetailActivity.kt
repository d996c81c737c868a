/*
 * Loads the HTML license files bundled in the "license" asset folder into the shared WebView
 * layout, with zoom enabled and the page fitted to the screen width. The toolbar shows a title and
 * a close icon that calls onBackPressed.
 */
package com.evmerel.allmobileinfo.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import interfaces.ActivityCallback
import com.common.module.databinding.CommanActivityWebviewAllBinding
import com.evmerel.allmobileinfo.R

class LicenseDetailActivity : BaseActivity<CommanActivityWebviewAllBinding>(
    CommanActivityWebviewAllBinding::inflate
) {

    private var assetFolder: String = "license"
    private var rootPath: String = "/"

    override val activityCallback: ActivityCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()


    }

    private fun init() {
        setUpToolbar()
        // Margins are given in raw pixels, so the 20-pixel side gaps look narrower on denser
        // screens.
        val params = binding.wvAll.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            20,
            0,
            20,
            0
        )
        binding.wvAll.layoutParams = params
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        loadUrl()
    }

    private fun loadUrl() {
        val webView = binding.wvAll
        webView.clearCache(true)
        webView.settings.builtInZoomControls = true
        // The scale is a percentage, so 2 requests a very small start; with overview mode and wide
        // viewport the page is fitted to the screen width instead.
        webView.setInitialScale(2)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true

        //asset
        try {
            val assetFiles = assets.list(assetFolder)
            if (assetFiles != null) {
                // Each .html file found calls loadUrl in turn, so with several matches the last
                // one listed is what stays shown; an empty or missing folder loads nothing.
                for (eachFile in assetFiles) {
                    if (!TextUtils.isEmpty(eachFile)) {
                        if (eachFile.endsWith(".html")) {
                            val assetPath =
                                "file:///android_asset/" + assetFolder + "/" + eachFile
                            binding.wvAll.loadUrl(assetPath)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.license_credits)
        binding.ivEnd.visibility = View.VISIBLE
        binding.ivEnd.setOnClickListener {
            onBackPressed()
        }
    }

}
