package app.api

import network.HttpResultCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit of the app server. Its base URL is the system property "justfit.server.url" (the
 * tests and the start example set it to the stand-in server on 127.0.0.1).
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
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(HttpResultCallAdapterFactory())
            .build()
    }
}
