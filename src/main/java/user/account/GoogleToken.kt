package user.account

import com.google.gson.Gson
import json.JsonName

/** The id token that Google's sign-in hands back for the app's web client id. */
data class GoogleToken(
    @JsonName("id_token") val idToken: String,
)

/** The body of a Google sign-in (api/account/login). */
data class GoogleLoginParam(
    @JsonName("google_login") val token: GoogleToken,
) {
    fun toJson(): String = Gson().toJson(this)
}
