package workout.remote

import serialization.JsonName

/**
 * Same meta/data envelope, but "data" holds a single string value.
 */
data class AvatarRemoteInfo(
    @JsonName("meta") val metaInfo: MetaInfo,
    @JsonName("data") val data: String
)
