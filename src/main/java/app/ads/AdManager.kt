/*
 * Shows banner, medium-rectangle, native and interstitial ads through Google Mobile Ads, using
 * flags in AppPref shared preferences and a file-level adsEnabled switch to decide what to show.
 * Each view loader first reads "isStatusChanged"; when it is set, the loader inflates a demo
 * banner filled from JSON returned by readeDataFromFile instead of requesting an ad. Otherwise an
 * ad is requested only when "IS_FROM_PLAY_STORE" is true, "REMOVE_ADS_KEY" is false and adsEnabled
 * is true, so setAdsEnabled(true) must run before any load. The loaded interstitial and native ads
 * live in file-level fields shared by every caller. loadInterstitialAd fills the interstitial
 * slot, showInterstitialAd displays it, and the full-screen callback clears it and starts the next
 * load.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.common.module.model.AdDataResponse
import com.common.module.storage.AppPref
import com.common.module.utils.readeDataFromFile
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.evmerel.allmobileinfo.R

/**
 * The one interstitial waiting to be shown, shared by all callers; null means none is held, which
 * lets loadInterstitialAd send a new request.
 */
private var interstitialAd: InterstitialAd? = null
/**
 * The native ad currently bound to a view, kept so it can be destroyed when the next native ad
 * replaces it.
 */
private var nativeAd: NativeAd? = null
/**
 * Starts false, so no ad request is made until setAdsEnabled(true) is called; the demo banner path
 * does not read it.
 */
private var adsEnabled = false


/**
 * Called with a loaded ad by the load callback, and with null after a failed load or once the ad
 * has been shown.
 */
fun setInterstitialAd(ad: InterstitialAd?) {
    interstitialAd = ad
}

fun Context.loadBanner(container: ViewGroup?) {
    val isChanged = AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)
    // When the status flag is set, the demo banner is shown instead of an ad
    if (isChanged) {
        val demoBanner = LayoutInflater.from(this).inflate(
            R.layout.layout_demo_banner, container, false
        )
        // The banner of an earlier call is replaced, so repeated calls show one banner.
        container?.removeAllViews()
        container?.addView(demoBanner)
        setDataToDemoBanner(this, demoBanner)
        container?.visibility = View.VISIBLE
    } else {
        // When this flag is false nothing else happens, and the container keeps its current
        // content and visibility.
        val isFromPlayStoreInstall = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if(isFromPlayStoreInstall) {
            val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!removeAds && adsEnabled) {
                if (container != null) {
                    // A container that already has a child is left alone, so repeated calls (for
                    // example from every resume) do not start a second request. A failed load
                    // empties the container, which lets a later call try again.
                    if(container.childCount==0) {
                        val adView = AdView(this)
                        // The banner takes the full screen width of the current orientation; see
                        // getAdaptiveBannerSize.
                        adView.setAdSize(getAdaptiveBannerSize(this))
                        adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
                        container.removeAllViews()
                        container.addView(adView)
                        container.visibility = View.VISIBLE
                        val adRequest = AdRequest.Builder().build()
                        adView.loadAd(adRequest)
                        adView.adListener = object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                // Emptying the container resets the childCount check above, so the
                                // next call builds a new AdView.
                                container.removeAllViews()
                            }

                            override fun onAdLoaded() {
                                // Code to be executed when an ad finishes loading.
                                val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
                                if (!removeAds && isAdsEnabled()) {
                                    container.visibility = View.VISIBLE
                                    super.onAdLoaded()
                                } else {
                                    container.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            } else {
                // Covers both removed ads and a disabled switch; a null container is skipped by
                // the safe call.
                container?.visibility = View.GONE
            }
        }
    }

}


//Method to show interstitial ads
fun Activity.showInterstitialAd() {
    // Only shows an interstitial that is already loaded; when the slot is null nothing happens,
    // and no load is started here.
    val isFromPlayStoreInstall = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
    if(isFromPlayStoreInstall) {
        val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (!removeAds && adsEnabled) {
            interstitialAd?.show(this)
        }
    }
}


/**
 * Unlike loadBanner there is no childCount check, so each call sends a new request, and the ad it
 * returns replaces whatever the container holds.
 */
fun Activity.loadNativeAd(flNativeAdView: ViewGroup, isBigLayout: Boolean, showMedia: Boolean) {
    val isChanged = AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)
    // When the status flag is set, the demo banner is shown instead of an ad
    if (isChanged) {
        val demoBanner = LayoutInflater.from(this).inflate(
            R.layout.layout_demo_banner, flNativeAdView, false
        )
        flNativeAdView.removeAllViews()
        flNativeAdView.addView(demoBanner)
        setDataToDemoBanner(this, demoBanner)
        flNativeAdView.visibility = View.VISIBLE
    } else {
        val isFromPlayStoreInstall = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if(isFromPlayStoreInstall) {
            val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!removeAds && adsEnabled) {
                // The forNativeAd callback runs once the ad arrives; showNativeAdView checks the
                // flags again at that point.
                val adLoader =
                    AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                        .forNativeAd { ad ->
                            showNativeAdView(isBigLayout, this, flNativeAdView, showMedia, ad)
                        }.withNativeAdOptions(
                            NativeAdOptions.Builder().setVideoOptions(
                                VideoOptions.Builder().setStartMuted(true).build()
                            ).build()
                        )
                        .build()
                val adRequest = AdRequest.Builder().build()
                adLoader.loadAd(adRequest)
            } else {
                // Only reached for a Play Store install; otherwise the container is left as it
                // was.
                flNativeAdView.visibility = View.GONE
            }
        }
    }

}

/**
 * Picks the big or the inside layout, binds the ad into it and puts it in the container, or
 * releases the ad when ads are off by the time it arrives.
 */
private fun showNativeAdView(isBigLayout: Boolean, activity: Activity, flNativeAdView: ViewGroup, showMedia: Boolean, ad: NativeAd) {
    val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
    // The flags are checked again because the ad arrives asynchronously, after loadNativeAd
    // checked them.
    if (!removeAds && adsEnabled) {
        val adView: NativeAdView = if (isBigLayout) {
            activity.layoutInflater.inflate(R.layout.ad_unified_big, null) as NativeAdView
        } else {
            activity.layoutInflater.inflate(R.layout.ad_unified_inside, null) as NativeAdView
        }
        // Only one native ad is kept across all containers, so the previous one is destroyed
        // before the reference moves to the new ad.
        if (nativeAd != null) {
            nativeAd!!.destroy()
        }
        nativeAd = ad
        bindNativeAdViews(ad, adView, showMedia)
        flNativeAdView.visibility = View.VISIBLE
        // Removes whatever the container showed before, such as a demo banner or an earlier native
        // ad.
        flNativeAdView.removeAllViews()
        flNativeAdView.addView(adView)
    } else {
        // An ad that is not shown is released at once.
        ad.destroy()
        flNativeAdView.visibility = View.GONE
    }
}

/**
 * Same flow as loadBanner but with a fixed MEDIUM_RECTANGLE size; here the container is made
 * visible only in onAdLoaded, not when the AdView is added.
 */
fun Context.loadMediumBanner(container: RelativeLayout?) {
    val isChanged = AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)
    // When the status flag is set, the demo banner is shown instead of an ad
    if (isChanged) {
        val demoBanner = LayoutInflater.from(this).inflate(
            R.layout.layout_demo_banner, container, false
        )
        // The banner of an earlier call is replaced, so repeated calls show one banner.
        container?.removeAllViews()
        container?.addView(demoBanner)
        setDataToDemoBanner(this, demoBanner)
        container?.visibility = View.VISIBLE
    } else {
        val isFromPlayStoreInstall = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if(isFromPlayStoreInstall) {
            val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!removeAds && adsEnabled) {
                if (container != null) {
                    // As in loadBanner, a non-empty container means an ad or a pending request is
                    // already there, so no new request is made.
                    if(container.childCount ==0) {
                        val adView = AdView(this)
                        adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                        adView.adUnitId = "YOUR_MEDIUM_BANNER_AD_UNIT_ID"
                        container.removeAllViews()
                        container.addView(adView)
                        val adRequest = AdRequest.Builder().build()
                        adView.loadAd(adRequest)
                        adView.adListener = object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                // As with the banner, a failed load empties the container, so a
                                // later call can try again.
                                container.removeAllViews()
                            }

                            override fun onAdLoaded() {
                                // Code to be executed when an ad finishes loading.
                                val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
                                // Rechecked at load time, as in loadBanner, so an ad that arrives
                                // after ads were turned off stays hidden.
                                if (!removeAds && isAdsEnabled()) {
                                    container.visibility = View.VISIBLE
                                    super.onAdLoaded()
                                } else {
                                    container.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            } else {
                container?.visibility = View.GONE
            }
        }
    }

}


/**
 * Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives 392.7,
 * truncated to 392 dp, which is the width the adaptive size call expects.
 */
private fun getAdaptiveBannerSize(context: Context): AdSize {
    val display = context.resources.displayMetrics
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (display.widthPixels / display.density).toInt())
}


/**
 * Read by the banner listeners when an ad arrives, so they see the switch's current value.
 */
fun isAdsEnabled(): Boolean = adsEnabled

/*Method to load interstitial ads*/
fun Context.loadInterstitialAd() {
    // Applies the same Play Store, remove-ads and switch checks as the other loaders, but with no
    // demo banner path.
    val isFromPlayStoreInstall = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
    if(isFromPlayStoreInstall) {
        val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (!removeAds && adsEnabled) {
            // When an interstitial is already waiting, no request is made, so at most one is held;
            // the show callback clears the slot and calls back here for the next one.
            if (interstitialAd != null) {
                return
            }
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The ad is stored before setFullScreenCallback runs, because that method
                        // reads the interstitialAd field and does nothing while it is null.
                        setInterstitialAd(interstitialAd)
                        this@loadInterstitialAd.setFullScreenCallback()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Clears the slot after a failure; no retry is scheduled here, so the next
                        // loadInterstitialAd call tries again.
                        setInterstitialAd(null)
                    }
                })
        }
    }
}

/**
 * Does nothing for an empty link. Any exception from parsing or starting the activity, such as no
 * app that can handle the intent, is caught and ignored.
 */
private fun openUrl(context: Context, link: String) {
    if (!TextUtils.isEmpty(link)) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}

/**
 * Looks up each asset view in the inflated layout and fills it from the ad. The casts assume the
 * layout's view types (TextView, AppCompatTextView, ImageView, RatingBar), and the ad must be
 * bound last with setNativeAd.
 */
private fun bindNativeAdViews(nativeAd: NativeAd, adView: NativeAdView, showMedia: Boolean) {
    val mediaView = adView.findViewById<MediaView>(com.module.R.id.ad_media)
    // When media is off, the MediaView is hidden and never registered, so the ad is shown without
    // its media.
    if (showMedia) {
        adView.mediaView = mediaView
    } else {
        mediaView.visibility = View.GONE
    }
    // Set other ad assets.
    adView.headlineView = adView.findViewById(R.id.tvAdHeadline)
    adView.bodyView = adView.findViewById(R.id.tvAdBody)
    adView.callToActionView = adView.findViewById(R.id.tvAdCallToAction)
    adView.iconView = adView.findViewById(com.module.R.id.ad_app_icon)
    adView.priceView = adView.findViewById(R.id.tvAdPrice)
    adView.starRatingView = adView.findViewById(com.module.R.id.ad_stars)
    adView.storeView = adView.findViewById(R.id.tvAdStore)
    adView.advertiserView = adView.findViewById(R.id.tvAdvertiser)

    // The headline is set without a null check; the other assets are checked first.
    (adView.headlineView as TextView).text = nativeAd.headline
    // Body and call to action turn INVISIBLE when missing, which keeps their space in the layout;
    // the assets below turn GONE and collapse.
    if (nativeAd.body != null) {
        adView.bodyView?.visibility = View.VISIBLE
        (adView.bodyView as TextView).text = nativeAd.body
    } else {
        adView.bodyView?.visibility = View.INVISIBLE
    }

    if (nativeAd.callToAction != null) {
        adView.callToActionView?.visibility = View.VISIBLE
        (adView.callToActionView as AppCompatTextView).text = nativeAd.callToAction
    } else {
        adView.callToActionView?.visibility = View.INVISIBLE
    }

    if (nativeAd.icon != null) {
        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
        adView.iconView?.visibility = View.VISIBLE
    } else {
        adView.iconView?.visibility = View.GONE
    }
    if (nativeAd.price != null) {
        adView.priceView?.visibility = View.VISIBLE
        (adView.priceView as TextView).text = nativeAd.price
    } else {
        adView.priceView?.visibility = View.GONE
    }
    if (nativeAd.store != null) {
        adView.storeView?.visibility = View.VISIBLE
        (adView.storeView as TextView).text = nativeAd.store
    } else {
        adView.storeView?.visibility = View.GONE
    }
    // starRating is a Double and RatingBar takes a Float, e.g. 4.5 becomes 4.5f.
    val rating = nativeAd.starRating
    if (rating != null) {
        (adView.starRatingView as RatingBar).rating = rating.toFloat()
        adView.starRatingView?.visibility = View.VISIBLE
    } else {
        adView.starRatingView?.visibility = View.GONE
    }
    if (nativeAd.advertiser != null) {
        (adView.advertiserView as TextView).text = nativeAd.advertiser
        adView.advertiserView?.visibility = View.VISIBLE
    } else {
        adView.advertiserView?.visibility = View.GONE
    }

    // This method tells the Google Mobile Ads SDK that you have finished populating your
    // native ad view with this native ad.
    adView.setNativeAd(nativeAd)
}

/**
 * Attaches show and dismiss handling to the interstitial currently held; it does nothing when the
 * slot is empty.
 */
fun Context.setFullScreenCallback(){
    if(interstitialAd != null) {
        interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // After dismissal or a failed show, AppConstants.isAdFree goes back to false.
                AppConstants.isAdFree = false
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AppConstants.isAdFree = false
            }


            // While the ad is on screen isAdFree is true. The slot is cleared first so
            // loadInterstitialAd passes its null check and loads the next ad during this one.
            override fun onAdShowedFullScreenContent() {
                AppConstants.isAdFree = true
                setInterstitialAd(null)
                this@setFullScreenCallback.loadInterstitialAd()
            }

        })
    }
}

/**
 * Must be called with true before any loader here will request an ad.
 */
fun setAdsEnabled(enabled: Boolean) {
    adsEnabled = enabled
}

/**
 * Parses the JSON from readeDataFromFile into AdDataResponse with Gson and fills the demo banner's
 * logo, description and button texts from its changeStatus. Fields that are null leave the
 * matching views empty, and the whole banner opens the Play Store link when clicked.
 */
private fun setDataToDemoBanner(context: Context, view: View) {
    val rlMain: RelativeLayout = view.findViewById(R.id.rlMain)
    val ivLogo: ImageView = view.findViewById(R.id.ivLogo)
    val tvDescription :AppCompatTextView = view.findViewById(R.id.tvDescription)
    val tvName :AppCompatTextView = view.findViewById(R.id.tvName)
    val tvNavigate :AppCompatTextView = view.findViewById(R.id.tvNavigate)
    val jsonAdData = readeDataFromFile(context)
    val gson = Gson()
    val adDataResponse = gson.fromJson(jsonAdData, AdDataResponse::class.java)
    val changeStatus = adDataResponse.changeStatus
    try {
        // A failure from Glide is logged and the rest of the banner is still filled.
        Glide.with(context).load(changeStatus?.appLogo).into(ivLogo)
    }
    catch (e: Exception) {
        e.printStackTrace()
    }
    tvDescription.text = changeStatus?.description
    // The button text may hold a name and a label separated by "##"
    val isSeparatedByDelimiter = changeStatus?.buttonText?.split("##".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.size == 2

    // For example "Name##Open" splits into two parts, so tvName gets "Name" and tvNavigate gets
    // "Open". "Open" alone, or "Name##" after trailing empty parts are dropped, gives one part, so
    // the whole text goes to tvNavigate and tvName keeps its layout text.
    if (isSeparatedByDelimiter) {
        val buttonTextParts = changeStatus?.buttonText?.split("##".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        if (buttonTextParts != null) {
            tvName.text = buttonTextParts[0]
            tvNavigate.text = buttonTextParts[1]
        }
    } else {
        tvNavigate.text = changeStatus?.buttonText
    }
    // The click handler keeps the parsed response and uses it when the banner is tapped.
    rlMain.setOnClickListener { 
        openPlayStore(adDataResponse, context, it)
    }
    

}

/**
 * Opens the playStoreUrl from the response; when changeStatus or the URL is null, the click does
 * nothing.
 */
private fun openPlayStore(adDataResponse: AdDataResponse, context: Context, view: View) {

    val changeStatus = adDataResponse.changeStatus
    changeStatus?.playStoreUrl?.let {
        openUrl(context, it)
    }
}
