/*
 * Gson fills the session token and user id from a token login reply.
 */
package user.account

import com.google.gson.annotations.SerializedName

data class TokenLoginResponse(
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("user_id") val userId: String = ""
)
