/*
 * Holds a response's meta status and its "data" field as a string.
 */
package workout.remote

import com.google.gson.annotations.SerializedName

data class AvatarRemoteInfo(
    @SerializedName("meta") val metaInfo: MetaInfo,
    @SerializedName("data") val data: String
)
