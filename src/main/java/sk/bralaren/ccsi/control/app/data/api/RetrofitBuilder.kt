/*
 * Creates one Retrofit client when the object is first used and hands out its ApiService. Each
 * request passes the body logger first and then ServerUrlInterceptor, which swaps in the stored
 * server's scheme, host and port. The base URL read here therefore fixes only the initial address.
 */
package sk.bralaren.ccsi.control.app.data.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import sk.bralaren.ccsi.control.utils.ShareUtils

object RetrofitBuilder {

    /**
     * Read once on first access; later changes reach requests only through ServerUrlInterceptor.
     */
    private var BASE_URL = ShareUtils.getInstance(null).serverUrl

    /**
     * BASE_URL must stay declared above this line, because object properties initialize in text
     * order.
     */
    private val apiService: ApiService = getRetrofit().create(ApiService::class.java)

    fun getRetrofit(): Retrofit {

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        val urlInterceptor = ServerUrlInterceptor()
        // Interceptors run in the order added, so the logger records each request before its URL
        // is rewritten.
        val client = OkHttpClient().newBuilder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(urlInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()

        // baseUrl throws if BASE_URL is not a valid http or https URL.
        return Retrofit.Builder().baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }
    fun getApiService(): ApiService = apiService
}
