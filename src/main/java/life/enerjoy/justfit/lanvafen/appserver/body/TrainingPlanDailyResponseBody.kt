package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.p_2
import serialization.JsonName

/**
 * meta and data stay null when the response omits them.
 */
data class TrainingPlanDailyResponseBody(

    @JsonName("meta")
    var meta: TrainingPlanMeta? = null,

    @JsonName("data")
    var data: p_2? = null

)
