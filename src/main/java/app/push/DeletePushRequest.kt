package app.push

import app.json.JsonName

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class DeletePushRequest(
    @JsonName("user_token")
    val deviceToken: String = "",
    @JsonName("habit_id")
    val id: String = "",

    @JsonName("os")
    val os: String = "android"
)
