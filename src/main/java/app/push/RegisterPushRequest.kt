package app.push

import app.json.JsonName

/**
 * Wraps the push entries under the single JSON key "list".
 */
data class RegisterPushRequest(
    @JsonName("list")
    val list: List<RemotePushData>,
)
