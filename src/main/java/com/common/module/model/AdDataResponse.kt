/*
 * Holds the ad data parsed by Gson and saved as JSON by BaseActivity.loadAds; every field is
 * nullable and stays null when the JSON lacks it.
 */
package com.common.module.model

class AdDataResponse {
    var changeStatus: ChangeStatus? = null
    var data: List<AdData>? = null

    class ChangeStatus {
        var appLogo: String? = null
        var description: String? = null
        var buttonText: String? = null
        var playStoreUrl: String? = null
    }

    class AdData {
        var adsOfThisCategory: List<AdsOfThisCategory>? = null
    }
}
