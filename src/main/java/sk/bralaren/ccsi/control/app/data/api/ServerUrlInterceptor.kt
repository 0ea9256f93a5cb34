/*
 * OkHttp interceptor that sends each request to the scheme, host and port of the server URL stored
 * in ShareUtils, keeping the path and query Retrofit built. It reads the setting on every request,
 * so a changed URL takes effect without rebuilding the client.
 */
package sk.bralaren.ccsi.control.app.data.api

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import sk.bralaren.ccsi.control.utils.ShareUtils

import timber.log.Timber

class ServerUrlInterceptor: Interceptor {

    /**
     * Volatile so a value written on one thread is seen by OkHttp's threads; intercept overwrites
     * it on every call.
     */
    @Volatile
    private var host: HttpUrl? = null

    fun updateServerUrl(shareUtils: ShareUtils) {
        host = shareUtils.serverUrl.toHttpUrlOrNull()
        Timber.w("Interceptor - update host: ${host}")
    }

    // Redirects each request to the server currently configured in ShareUtils
    override fun intercept(chain: Interceptor.Chain): Response {
        var newRequest: Request? = null

        host = ShareUtils.getInstance(null).serverUrl.toHttpUrlOrNull()
        Timber.w("intercept - host: $host")
        val newHost =  host
        if (newHost != null) {
            val newUrl: HttpUrl = chain.request().url
                .newBuilder()
                .scheme(newHost.scheme)
                .host(newHost.toUrl().toURI().host)
                .port(newHost.port)
                .build()
            Timber.w("intercept - newUrl: $newUrl")
            newRequest = chain.request().newBuilder()
                .url(newUrl)
                .build()
        }

        // A stored server URL that cannot be parsed leaves the request as Retrofit built it.
        return chain.proceed(newRequest ?: chain.request())
    }
}
