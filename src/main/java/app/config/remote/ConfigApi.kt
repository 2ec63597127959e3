/*
 * Retrofit interface that streams a GET of any URL as a raw response body.
 */
package app.config.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ConfigApi {
    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>
}
