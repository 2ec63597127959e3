package user.account

import com.google.gson.Gson
import json.JsonName

/** The e-mail and the code that was mailed to it. */
data class LoginRequest(
    @JsonName("email") val email: String,
    @JsonName("code") val code: String,
)

/** The body of an e-mail code login (api/account/login). */
data class LoginParam(
    @JsonName("email_login") val request: LoginRequest,
) {
    fun toJson(): String = Gson().toJson(this)
}
