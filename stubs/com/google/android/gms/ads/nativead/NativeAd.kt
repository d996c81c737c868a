// Stand-in for Google Mobile Ads' native-ad API, which is not served here: the view classes that the
// ad layouts hold and the members that AdManager binds; no native ad is ever delivered.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.VideoOptions

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val price: String?
    abstract val store: String?
    abstract val starRating: Double?
    abstract val advertiser: String?
    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setVideoOptions(videoOptions: VideoOptions) = this
        fun build() = NativeAdOptions()
    }
}

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var priceView: View? = null
    var starRatingView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null
    private var nativeAd: NativeAd? = null

    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }
}
