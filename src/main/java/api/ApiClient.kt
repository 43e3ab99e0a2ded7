/*
 * Builds the CMS Retrofit service. Each getApi call reads baseUrl afresh, so a changed URL applies
 * to later calls, while every service shares one lazily made OkHttpClient.
 */
package api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /** Base URL of the CMS API; a setting. */
    var baseUrl: String = "https://custom.api.platform.example/api/"
    private val client by lazy { OkHttpClient() }

    fun getApi(): ApiInterface = Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(ApiInterface::class.java)
}
