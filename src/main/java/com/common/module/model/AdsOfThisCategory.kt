package com.common.module.model

class AdsOfThisCategory {
    var adsName: String? = null
    var appLogo: String? = null
    var playStoreUrl: String? = null
}
