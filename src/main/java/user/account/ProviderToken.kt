package user.account

import com.google.gson.Gson
import json.JsonName

/** A Facebook sign-in: the user's id at Facebook and the access token it gave. */
data class ProviderToken(
    @JsonName("uid") val providerUid: String,
    @JsonName("access_token") val token: String,
)

/** The body of a Facebook sign-in (api/account/login). */
data class ProviderLoginParam(
    @JsonName("facebook_login") val token: ProviderToken,
) {
    fun toJson(): String = Gson().toJson(this)
}
