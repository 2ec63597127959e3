/*
 * Gson maps one action's response onto its "meta" status and "data" details.
 */
package workout.remote

import com.google.gson.annotations.SerializedName

data class ActionRemoteInfo(
    @SerializedName("meta") val metaInfo: MetaInfo,
    @SerializedName("data") val actionData: ActionData
)
