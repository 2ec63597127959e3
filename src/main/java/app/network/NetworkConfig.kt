package app.network

import headers.DeviceHeaders
import headers.SessionTokenHeaders
import network.ErrorHandlingInterceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The shared HTTP client of the account and user-data requests: failures become error answers,
 * each request carries the stored session token (account token, else the anonymous one) and the
 * device headers.
 */
object NetworkConfig {
    @JvmStatic
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(ErrorHandlingInterceptor())
            .addInterceptor { chain ->
                SessionTokenHeaders(account.AccountManager.effectiveSessionToken).intercept(chain)
            }
            .addInterceptor(DeviceHeaders())
            .connectTimeout(10L, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    val httpClient: OkHttpClient get() = client

    @JvmStatic
    fun mediaType(): MediaType = "application/json; charset=UTF-8".toMediaType()
}
