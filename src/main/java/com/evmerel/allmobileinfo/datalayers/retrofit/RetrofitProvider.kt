package com.evmerel.allmobileinfo.datalayers.retrofit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitProvider {

    companion object {

        private var okHttpClient: OkHttpClient? = null
        private var retrofit: Retrofit? = null
        private var retrofitSpeedTest: Retrofit? = null
        private var adRetrofit: Retrofit? = null

        // The API server: the system property allmobileinfo.api.url, or the app's server.
        private val apiUrl: String
            get() = System.getProperty("allmobileinfo.api.url", "https://api-server.example/")

        // Log messages are discarded
        private val loggingInterceptor = HttpLoggingInterceptor {
        }.setLevel(HttpLoggingInterceptor.Level.BODY)

        /**
         * Initialize the httpClient
         * @return - HttpClient
         */
        private val httpClient: OkHttpClient?
            get() {
                // Built once and shared by every Retrofit instance here, so the 60-second timeouts
                // and the logging interceptor apply to all calls.
                if (okHttpClient == null) {
                    okHttpClient = OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(loggingInterceptor)
                        .build()
                }
                return okHttpClient
            }

        /**
         * Initialize the base retrofit
         * @return Retrofit
         */
        private fun getRetrofit(): Retrofit? {
            if (retrofit == null) {
                val mClient = httpClient

                if (mClient != null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(apiUrl)
                        .client(mClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }

            }
            return retrofit
        }

        /**
         * Cached separately from getRetrofit, although it uses the same base URL and client.
         */
        private fun getAdRetrofit(): Retrofit? {
            if (adRetrofit == null) {
                val mClient = httpClient

                if (mClient != null) {
                    adRetrofit = Retrofit.Builder()
                        .baseUrl(apiUrl)
                        .client(mClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }

            }
            return adRetrofit
        }


        /**
         * Initialize the retrofit for the speed test
         * @return Retrofit
         */
        private fun getRetrofitForSpeedTest(url: String): Retrofit? {
            // The first URL passed fixes the base URL. Later calls reuse this cached instance and
            // ignore any different URL.
            if (retrofitSpeedTest == null) {
                // Retrofit rejects a base URL whose path does not end in '/', so the first URL
                // must follow that rule.
                retrofitSpeedTest = Retrofit.Builder()
                    .baseUrl(url)
                    .client(httpClient!!)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            }
            return retrofitSpeedTest
        }

        /**
         * Create a service class for Retrofit
         * @param serviceClass Class definition which is the particular service calling
         * @return Generic object - service calling object
         */
        fun <S> createAdService(serviceClass: Class<S>): S? {
            val adRetrofit = getAdRetrofit()
            if (adRetrofit != null) return adRetrofit.create(serviceClass)
            return null
        }

        fun <S> createService(serviceClass: Class<S>): S? {
            val retrofit = getRetrofit()
            if (retrofit != null) return retrofit.create(serviceClass)
            return null
        }


        /**
         * Create a service class for Retrofit
         * @param serviceClass Class definition which is the particular service calling
         * @return Generic object - service calling object
         */
        fun <S> createSpeedTestService(url: String?, serviceClass: Class<S>?): S? {
            // A null url gives null instead of building an instance.
            val retrofit = if (url != null) getRetrofitForSpeedTest(url) else null
            return retrofit?.create(serviceClass)
        }

    }
}
