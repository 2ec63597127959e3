/*
 * Wraps a daily training-plan reply: a meta status plus a payload kept as raw JSON for later
 * parsing.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class TrainingPlanDailyResponseBody(

    @SerializedName("meta")
    var meta: TrainingPlanMeta? = null,

    @SerializedName("data")
    var data: JsonObject? = null

)
