package app.push

import app.json.JsonName

/**
 * Only os has a default, so token and timezone must be given.
 */
data class RefreshTokenRequest(
    @JsonName("user_token")
    val deviceToken: String,

    @JsonName("os")
    val os: String = "android",

    @JsonName("current_timezone")
    val currentTimezone: Int
)
