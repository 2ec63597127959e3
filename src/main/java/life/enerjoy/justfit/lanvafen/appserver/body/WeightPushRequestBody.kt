/*
 * Request body for pushing weight records. Every field is private, so the values are read only
 * through serialisation and toString. Each item carries a date, a weight, a version and an
 * optional deletion time.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class WeightPushRequestBody(
        @SerializedName("weight_list") private val weightList: List<WeightPushItem>,
) {
    data class WeightPushItem(
            @SerializedName("date") private val date: Int,
            @SerializedName("weight") private val weight: Double,
            @SerializedName("version") private val version: Int,
            @SerializedName("deleted_at") private val deletedAt: Long?,
    ) {

        override fun toString(): String {
            return "WeightPushItem(date=$date, weight=$weight, version=$version, deletedAt=$deletedAt)"
        }
    }

    override fun toString(): String {
        return "WeightPushRequestBody(weightList=$weightList)"
    }
}
