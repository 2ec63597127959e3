package user.account

import json.JsonName

/**
 * Every field defaults to empty, so the class builds with no arguments.
 */
data class TokenLoginResponse(
    @JsonName("session_token") val sessionToken: String = "",
    @JsonName("user_id") val userId: String = ""
)
