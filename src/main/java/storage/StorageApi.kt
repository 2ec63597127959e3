/*
 * Declares Retrofit calls for the current user's storage under bp/user/me/storage: POST creates an
 * entry from a raw request body, while PUT and GET address one entry by contentKey in the path.
 * Each returns an unexecuted Call wrapping an HttpResult of the raw response body.
 */
package storage

import life.enerjoy.core.http.HttpResult
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface StorageApi {

    /**
     * 新建
     */
    @POST("bp/user/me/storage")
    fun createStorage(@Body body: RequestBody): Call<HttpResult<ResponseBody>>

    /**
     * 更新
     */
    @PUT("bp/user/me/storage/{contentKey}")
    fun updateStorage(
        @Path("contentKey") contentKey: String,
        @Body body: RequestBody
    ): Call<HttpResult<ResponseBody>>

    /**
     * 查询
     */
    @GET("bp/user/me/storage/{contentKey}")
    fun getStorage(@Path("contentKey") contentKey: String): Call<HttpResult<ResponseBody>>
}
