package life.enerjoy.justfit.lanvafen.appserver.body

import serialization.JsonName

/**
 * code defaults to -1 rather than 0 when not supplied.
 */
data class TrainingPlanMeta(

    @JsonName("code")
    val code: Int = -1

)
