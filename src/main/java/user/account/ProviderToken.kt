package user.account

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** A Facebook sign-in: the user's id at Facebook and the access token it gave. */
data class ProviderToken(
    @SerializedName("uid") val providerUid: String,
    @SerializedName("access_token") val token: String,
)

/** The body of a Facebook sign-in (api/account/login). */
data class ProviderLoginParam(
    @SerializedName("facebook_login") val token: ProviderToken,
) {
    fun toJson(): String = Gson().toJson(this)
}
