package life.enerjoy.justfit.lanvafen.sync.action

import json.createGson
import life.enerjoy.justfit.lanvafen.appserver.body.StatisticalPushRequestBody
import life.enerjoy.justfit.lanvafen.appserver.body.WeightPushRequestBody

/**
 * One action row; every field is non-null, so each column needs a value.
 */
data class RoomAction (

    val actionID: Int,

    val actionType: String,

    val relatedID: String,

    val operationType: Int,

    @JvmField val actionData: String,

    val version: Int,

    val deleteAll: Int,

    ) {
    // The push item that actionData holds, as the sync wrappers wrote it (null when it holds none).
    val weight: WeightPushRequestBody.WeightPushItem?
        get() = createGson().fromJson(actionData, WeightPushRequestBody.WeightPushItem::class.java)

    val statistical: StatisticalPushRequestBody.Statistical?
        get() = createGson().fromJson(actionData, StatisticalPushRequestBody.Statistical::class.java)
}
