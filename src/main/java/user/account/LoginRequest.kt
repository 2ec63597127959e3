package user.account

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** The e-mail and the code that was mailed to it. */
data class LoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("code") val code: String,
)

/** The body of an e-mail code login (api/account/login). */
data class LoginParam(
    @SerializedName("email_login") val request: LoginRequest,
) {
    fun toJson(): String = Gson().toJson(this)
}
