/*
 * Declares a Retrofit multipart upload of an avatar file with uid and return_url_type text parts,
 * plus an extension that forwards to it.
 */
package app.network5

import workout.remote.AvatarRemoteInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AvatarApi {
    @Multipart
    @POST("/api/ext/add_avatar")
    fun uploadAvatar(
        @Part file: MultipartBody.Part,
        @Part("uid") uid: RequestBody,
        @Part("return_url_type") returnUrlType: RequestBody
    ): Call<AvatarRemoteInfo>
}

/** uploadAvatar under the name that WsUserInfoStore.uploadAvatar calls (file, uid, return_url_type). */
fun AvatarApi.upload(file: MultipartBody.Part, uid: RequestBody, returnUrlType: RequestBody): Call<AvatarRemoteInfo> =
    uploadAvatar(file, uid, returnUrlType)
