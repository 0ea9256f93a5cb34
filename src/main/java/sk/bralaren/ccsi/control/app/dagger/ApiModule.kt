/*
 * Provides the network stack to the dependency graph as singletons. It builds an OkHttp client
 * with URL and logging interceptors, a Retrofit instance, and the chain from Retrofit to
 * ApiService, ApiHelper and EndpointRepository, where each step is built from the one before.
 */
package sk.bralaren.ccsi.control.app.dagger

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import sk.bralaren.ccsi.control.app.data.api.ApiHelper
import sk.bralaren.ccsi.control.app.data.api.ApiService
import sk.bralaren.ccsi.control.app.data.api.RetrofitBuilder
import sk.bralaren.ccsi.control.app.data.api.ServerUrlInterceptor
import sk.bralaren.ccsi.control.app.data.repository.EndpointRepository

@Module
class ApiModule {

    @Singleton
    @Provides
    fun getHttpLoggingInterceptor():HttpLoggingInterceptor{
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs the request and response lines, the headers and the bodies.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

    @Singleton
    @Provides
    fun getServerUrlInterceptor():ServerUrlInterceptor{
        return ServerUrlInterceptor()
    }

    @Singleton
    @Provides
    fun provideHttpClient():OkHttpClient{
        // Calls the two interceptor methods directly, so the client holds its own instances rather
        // than the graph's singletons. Interceptors run in the order added, so logging sees each
        // request after ServerUrlInterceptor has handled it.
        return OkHttpClient().newBuilder()
            .addInterceptor(getServerUrlInterceptor())
            .addInterceptor(getHttpLoggingInterceptor())
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @Singleton
    @Provides
    fun providesRetrofit(): Retrofit {
        // Built by RetrofitBuilder, and this method takes no OkHttpClient from the graph.
        return RetrofitBuilder.getRetrofit()
    }

    @Singleton
    @Provides
    fun providesApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Singleton
    @Provides
    fun providesApiHelper(apiService: ApiService): ApiHelper {
        return ApiHelper(apiService)
    }

    @Singleton
    @Provides
    fun providesEndpointRepository(apiHelper: ApiHelper): EndpointRepository {
        return EndpointRepository(apiHelper)
    }
}
