/*
 * A web page screen titled with the privacy policy string, whose end icon finishes the activity.
 */
package com.common.module.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.common.module.databinding.CommanActivityWebviewAllBinding
import com.module.R

/**
 * Shows the page of the "url" extra.
 */
class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CommanActivityWebviewAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvToolbarTitle.text = getString(R.string.privacy_policy)
        binding.ivEnd.visibility = View.VISIBLE
        binding.ivEnd.setOnClickListener { finish() }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        binding.wvAll.webViewClient = WebViewClient()
        // Without the url extra nothing is loaded and the page stays blank.
        intent.getStringExtra("url")?.let { binding.wvAll.loadUrl(it) }
    }
}
