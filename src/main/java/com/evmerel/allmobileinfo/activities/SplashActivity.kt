/*
 * Launch screen that shows the version name, stores the installer and consent flags in one
 * preference edit, then starts MainActivity and finishes so back does not return to it.
 */
package com.evmerel.allmobileinfo.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.consent.ConsentStandIn
import app.ui.binding.ActivitySplashBinding
import com.common.module.storage.AppPref
import interfaces.ActivityCallback

/**
 * The launcher: records whether the store installed the app and whether the user must consent to
 * ads, then opens the home screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override val activityCallback: ActivityCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // versionName may be null, which leaves the text empty.
        binding.appVersion.text = packageManager.getPackageInfo(packageName, 0).versionName
        AppPref.getInstance().sharedPreferences.edit()
            .putBoolean("IS_FROM_PLAY_STORE", installerPackageName() == "com.android.vending")
            .putBoolean("EEA_USER", ConsentStandIn.isEeaUser).apply()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * getInstallSourceInfo exists from API 30 and the older call is deprecated there, hence the
     * branch; either gives null when no installer is recorded, which stores false.
     */
    @Suppress("DEPRECATION")
    private fun installerPackageName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            packageManager.getInstallerPackageName(packageName)
        }
}
