/*
 * Holds the session token nested in a user record, empty by default.
 */
package user.account

import com.google.gson.annotations.SerializedName

data class UserSession(
    @SerializedName("session_token") val sessionToken: String = "",
)
