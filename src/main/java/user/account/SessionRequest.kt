package user.account

import com.google.gson.annotations.SerializedName

/**
 * Body of the anonymous session request: the anonymous id, once wrapped as the device and once
 * plain, and the user's segment bucket as text.
 */
data class SessionRequest(
    @SerializedName("device") val device: Wrapper,
    @SerializedName("anonymous_id") val anonymousId: String,
    @SerializedName("segment_id") val segmentId: String,
) {
    data class Wrapper(@SerializedName("id") val id: String)
}
