package user.account

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** The id token that Google's sign-in hands back for the app's web client id. */
data class GoogleToken(
    @SerializedName("id_token") val idToken: String,
)

/** The body of a Google sign-in (api/account/login). */
data class GoogleLoginParam(
    @SerializedName("google_login") val token: GoogleToken,
) {
    fun toJson(): String = Gson().toJson(this)
}
