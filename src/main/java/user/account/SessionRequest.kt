package user.account

import json.JsonName

/**
 * Body of the anonymous session request: the anonymous id, once wrapped as the device and once
 * plain, and the user's segment bucket as text.
 */
data class SessionRequest(
    @JsonName("device") val device: Wrapper,
    @JsonName("anonymous_id") val anonymousId: String,
    @JsonName("segment_id") val segmentId: String,
) {
    data class Wrapper(@JsonName("id") val id: String)
}
