/*
 * Displays Android OS details. These are the release name with a matching version image, the API
 * level, build ID, build time, fingerprint and CPU architecture. It also shows a root flag based
 * on whether an su binary is found and the first line of uname -a. All values are read
 * synchronously in init during onCreate and written straight into the bound views. The same screen
 * reads a premium flag from the launching intent into the shared AppConstants. That flag controls
 * whether an interstitial ad is loaded on open and shown on back.
 */
package com.evmerel.allmobileinfo.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import com.evmerel.allmobileinfo.R
import app.ui.binding.OsInfoBinding as ActivityOsInfoBinding
import interfaces.ActivityCallback
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Date
import app.ads.loadBanner
import app.ads.loadInterstitialAd
import app.ads.showInterstitialAd
import app.ads.AppConstants
import app.ads.WindowUtils

class OsInfoActivity : BaseActivity<ActivityOsInfoBinding>(ActivityOsInfoBinding::inflate), ActivityCallback,
    View.OnClickListener {

    /**
     * Returns true as soon as one directory holds a file with this name. Only existence is
     * checked, not whether the file can be run.
     */
    private fun isBinaryPresent(binaryName: String): Boolean {
        val paths = arrayOf(
            "/sbin/",
            "/system/bin/",
            "/system/xbin/",
            "/data/local/xbin/",
            "/data/local/bin/",
            "/system/sd/xbin/",
            "/system/bin/failsafe/",
            "/data/local/"
        )

        for (path in paths) {
            val file = File("$path$binaryName")
            if (file.exists()) return true
        }
        return false
    }

    private fun readUnameOutput(): String {
        var output = ""
        try {
            // Runs uname -a as a child process, and waitFor blocks the calling thread until it
            // exits. Exit code 0 reads standard output, and any other code reads standard error.
            // Only the first line is kept.
            val process = Runtime.getRuntime().exec("uname -a")
            val result = if (process.waitFor() == 0) {
                process.inputStream
            } else {
                process.errorStream
            }

            val bufferedReader = BufferedReader(InputStreamReader(result))
            output = bufferedReader.readLine()
            bufferedReader.close()
        } catch (e: Exception) {
            // Any failure from exec, waitFor or reading is shown in the kernel label as "ERROR: "
            // followed by the exception message.
            output = "ERROR: ${e.message}"
        }
        return output
    }

    private fun populateDeviceInfo() {
        // Reflection walks every public field of Build.VERSION_CODES. getInt reads each field's
        // static value, and the receiver object is ignored for static fields. A field that cannot
        // be read keeps -1 and never matches SDK_INT.
        Build.VERSION_CODES::class.java.fields.forEach { field ->
            var fieldValue = -1
            val version = Build.VERSION.RELEASE
            try {
                fieldValue = field.getInt(Any())
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            // Each field whose value equals SDK_INT writes the same release text. More than one
            // match just repeats the assignment.
            if (fieldValue == Build.VERSION.SDK_INT) {
                binding.tvAndroidVersion.text = getString(R.string.android_version_, version)
            }

            // Version Image:
            try {
                // This step does not depend on the current field, so every iteration sets the same
                // image again. For example, a release of "8.1.0" parses to 8.1f and picks the Oreo
                // drawable.
                val versionNumber = parseVersionFloat(version)

                if (versionNumber != null) {
                    setVersionImage(versionNumber)
                } else {
                    setVersionImage(0.0f)
                }

            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        binding.tvAndroidApiLevel.text = Build.VERSION.SDK_INT.toString()
        binding.tvAndroidBuildId.text = Build.ID
        // Build.TIME holds milliseconds since the epoch, and Date.toString formats them in the
        // device's default time zone.
        Date(Build.TIME).toString().let { binding.tvBuildTime.text = it }
        binding.tvFingerprint.text = Build.FINGERPRINT
        binding.tvArchitecture.text = System.getProperty("os.arch")
        // The root flag is shown as the yes or no string, taken from the su check over the fixed
        // directory list.
        binding.tvRootAccess.setText(getString(if (isRooted()) R.string.yes else R.string.no))
        binding.tvKernel.text = readUnameOutput()
    }

    private fun isRooted(): Boolean {
        return isBinaryPresent("su")
    }
    private fun init() {
        // The extra defaults to false when missing. This overwrites the shared
        // AppConstants.isPremium for every screen that reads it afterwards. The same flag gates
        // loading the interstitial here and showing it in onBackPressed.
        AppConstants.isPremium = intent.getBooleanExtra(AppConstants.comeFromHomeKey,false)
        if (AppConstants.isPremium) loadInterstitialAd()
        loadBanner(binding.adsLayout.adContainer)
        setToolbarTitle()
        bindBackClick()
        populateDeviceInfo()
    }
    private fun bindBackClick() {
        binding.toolbarLayout.ivDeviceInfoNavigation.setOnClickListener(this)
    }
    /**
     * Keeps at most the first two dot-separated parts before converting. "4.4.2" becomes 4.4f and
     * "13" becomes 13.0f. Text that does not parse, such as a letter codename, returns null.
     */
    private fun parseVersionFloat(versionString: String): Float? {
        return try {
            val parts = versionString.split(".")
            val validParts = parts.take(2) // Take up to first two parts (major.minor)
            validParts.joinToString(".").toFloat()
        } catch (e: Exception) {
            null
        }
    }

    private fun setVersionImage(version: Float) {
        // Float values are matched by exact equality against these literals. Any version not
        // listed, including the 0.0f fallback for an unparsable release, gets the apple-pie image.
        val imageResId = when (version) {
            1.0f -> R.drawable.img_version_applepie
            1.1f -> R.drawable.img_version_bananabread
            1.5f -> R.drawable.ic_android_cupcake
            1.6f -> R.drawable.ic_android_donut
            2.0f, 2.1f -> R.drawable.ic_android_two
            2.2f -> R.drawable.ic_android_froyo
            2.3f -> R.drawable.ic_android_gingerbread
            3.0f, 3.2f -> R.drawable.ic_android_honey_comb
            4.0f -> R.drawable.ic_icecream_sendwich
            4.1f, 4.2f, 4.3f -> R.drawable.ic_android_jelly_bean
            4.4f -> R.drawable.ic_andorid_four
            5.0f, 5.1f -> R.drawable.ic_android_five
            6.0f -> R.drawable.ic_android_six
            7.0f, 7.1f -> R.drawable.ic_android_seven
            8.0f, 8.1f -> R.drawable.ic_android_oreo
            9.0f -> R.drawable.ic_android_nine
            10.0f -> R.drawable.ic_android_ten
            11.0f -> R.drawable.ic_android_elevlen
            12.0f -> R.drawable.ic_android_twelve
            13.0f -> R.drawable.ic_logo
            14.0f -> R.drawable.ic_android_fourteen
            15.0f -> R.drawable.ic_android_fifteen

            else -> R.drawable.img_version_applepie
        }
        binding.ivDevice.setImageResource(imageResId)
    }
    private fun setToolbarTitle() {
        binding.toolbarLayout.tvDeviceInfoToolbarTitle.text = getString(R.string.android_details)
    }
    /**
     * super.onBackPressed runs first, so the interstitial is requested after the activity has
     * begun finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (AppConstants.isPremium) showInterstitialAd()
    }
    override fun onComplete() {

    }

    override val activityCallback: ActivityCallback?
        get() = this

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivDeviceInfoNavigation -> {
                onBackPressed()
            }
        }
    }

    /**
     * setSupportActionBar and the window setup run before init, which fills the toolbar title and
     * all the info fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.tbDeviceInfoDashboard)
        WindowUtils.setUpWindow(window)
        init()
    }
}
