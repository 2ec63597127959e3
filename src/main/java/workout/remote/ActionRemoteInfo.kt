package workout.remote

import serialization.JsonName

/**
 * Wraps a response as a "meta" status block plus a typed "data" payload.
 */
data class ActionRemoteInfo(
    @JsonName("meta") val metaInfo: MetaInfo,
    @JsonName("data") val actionData: ActionData
)
