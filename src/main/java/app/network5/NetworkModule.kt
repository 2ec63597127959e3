/*
 * Holds the lazily built HTTP stack, with ApiFactory creating each client or API on first access.
 * Derived values read other lazies, so first use of planApi builds baseClient, then authClient.
 */
package app.network5

import app.util.Logger2
import app.config3.LoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import network.HttpResultCallAdapterFactory

class NetworkModule {
    val config: WorkoutViewModel = WorkoutViewModel
    /**
     * Read eagerly when the module is constructed, before any client exists.
     */
    val loggingInterceptor: LoggingInterceptor = Logger2.interceptor.value

    /**
     * 基础的 OkHttpClient，使用 Lazy
     */
    val baseClient: Lazy<Any> = lazy(ApiFactory(this, 0))

    val authClient: Lazy<Any> = lazy(ApiFactory(this, 1))

    /**
     * PlanApi，添加 Tag 拦截器做加密/解密
     */
    val planApi: Lazy<Any> = lazy(ApiFactory(this, 2))

    val avatarApi: Lazy<Any> = lazy(ApiFactory(this, 3))

    /**
     * Each call builds a separate Retrofit on config.baseUrl; PlanApi and AvatarApi do not share
     * one.
     */
    fun createRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(HttpResultCallAdapterFactory())
            .build()
    }
}
