package events

import app.api.ApiClient
import environment.AppEnvironment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The SDK's event server (BackgroundTask kind 2): postEvents sends one JSON batch to ts/v6/PATH
 * (it/ts/v6/ in a debuggable build) on the app server, with the SDK's app key.
 */
object EventsClient {
    interface EventsApi {
        @POST("{path}")
        fun postEvents(@Path("path") path: String, @Header("app_key") appKey: String, @Body body: RequestBody): Call<ResponseBody?>
    }

    private val api: EventsApi by lazy {
        val base = ApiClient.baseUrl() + (if (AppEnvironment.isDebuggable()) "it/ts/v6/" else "ts/v6/")
        Retrofit.Builder().baseUrl(base).client(OkHttpClient()).build().create(EventsApi::class.java)
    }

    fun postEvents(path: String, appKey: String, json: String): Call<ResponseBody?> =
        api.postEvents(path, appKey, json.toRequestBody("application/json; charset=UTF-8".toMediaType()))
}
