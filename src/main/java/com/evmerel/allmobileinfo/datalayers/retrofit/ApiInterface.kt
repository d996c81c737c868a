/*
 * Declares Retrofit calls: ad data fetched by app key from a fixed path, and speed-test data
 * fetched from a caller-given URL.
 */
package com.evmerel.allmobileinfo.datalayers.retrofit

import com.common.module.model.AdDataResponse
import com.evmerel.allmobileinfo.datalayers.model.SpeedTest
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiInterface {

    @GET("/app/getAds")
    fun getServerAdsUsingAppKey(@Query("appKey") appKey: String): Call<AdDataResponse>

    @GET
    fun getSpeedTestUrl(@Url url: String?): Call<SpeedTest?>?

}
