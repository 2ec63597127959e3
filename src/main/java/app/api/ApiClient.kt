package app.api

import network.HttpResultCallAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit of the app server. Its base URL is the system property "justfit.server.url" (the
 * tests and the start example set it to the stand-in server on 127.0.0.1), read again for each call.
 */
object ApiClient {
    const val SERVER_URL_PROPERTY = "justfit.server.url"

    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty(SERVER_URL_PROPERTY) ?: "http://127.0.0.1:8080/"
        return if (url.endsWith("/")) url else "$url/"
    }

    @JvmField
    val retrofit: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(::toCurrentServer).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(HttpResultCallAdapterFactory())
            .build()
    }

    /** Sends the call to the server that the setting names now (a server started after the first call). */
    private fun toCurrentServer(chain: Interceptor.Chain): Response {
        val server = baseUrl().toHttpUrl()
        val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
