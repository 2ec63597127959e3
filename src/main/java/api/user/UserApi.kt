/*
 * Retrofit interface for user-account HTTP calls. The suspend methods return HttpResult directly,
 * while getInvitation and deactivate return a Call that the caller must execute or enqueue itself.
 */
package api.user

import life.enerjoy.core.http.HttpResult
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface UserApi {

    @POST
    suspend fun postUrl(
        @Url url: String,
        @Body body: RequestBody,
    ): HttpResult<ResponseBody>

    @POST
    suspend fun postUrlChecked(
        @Url url: String,
        @Body body: RequestBody,
    ): HttpResult<ResponseBody>

    @POST("bp/user/email/forgot_password")
    suspend fun forgotPassword(@Body body: RequestBody): HttpResult<ResponseBody>

    @GET("bp/user/me/invitation")
    fun getInvitation(): Call<HttpResult<ResponseBody>>

    @POST("bp/user/me/deactivate")
    fun deactivate(): Call<HttpResult<ResponseBody>>
}
