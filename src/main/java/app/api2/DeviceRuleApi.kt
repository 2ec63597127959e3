/*
 * Declares Retrofit endpoints for registering a device and for adding or deleting rules in
 * batches. Each POSTs a JSON body and returns an unexecuted Call whose ApiResponse wraps a token
 * response for device/add and a String for both rule calls.
 */
package app.api2

import app.network3.ApiResponse
import app.push.DeletePushRequest
import app.push.RefreshTokenRequest
import app.push.RefreshTokenResponse
import app.push.RegisterPushRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeviceRuleApi {
    @POST("device/add")
    @Headers("Content-Type:application/json;charset=UTF-8")
    fun addDevice(@Body request: RefreshTokenRequest):Call<ApiResponse<RefreshTokenResponse>>

    @POST("rule/batch_add")
    @Headers("Content-Type:application/json;charset=UTF-8")
    fun batchAddRules(@Body request: RegisterPushRequest):Call<ApiResponse<String>>

    @POST("rule/delete")
    @Headers("Content-Type:application/json;charset=UTF-8")
    fun deleteRules(@Body request: DeletePushRequest):Call<ApiResponse<String>>
}
