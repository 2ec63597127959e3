package life.enerjoy.justfit.lanvafen.appserver.body

import ma.JsonName

data class WeightPushRequestBody(
        @JsonName("weight_list") private val weightList: List<WeightPushItem>,
) {
    /**
     * All fields are private, so only serialization and toString read them.
     */
    data class WeightPushItem(
            @JsonName("date") private val date: Int,
            @JsonName("weight") private val weight: Double,
            @JsonName("version") private val version: Int,
            @JsonName("deleted_at") private val deletedAt: Long?,
    ) {

        override fun toString(): String {
            return "WeightPushItem(date=$date, weight=$weight, version=$version, deletedAt=$deletedAt)"
        }
    }

    override fun toString(): String {
        return "WeightPushRequestBody(weightList=$weightList)"
    }
}
