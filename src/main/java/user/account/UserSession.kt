package user.account

import json.JsonName

/**
 * The empty default lets UserInfo build a session when none is given.
 */
data class UserSession(
    @JsonName("session_token") val sessionToken: String = "",
)
