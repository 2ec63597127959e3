/*
 * Reply to a weight pull: a count plus weight records, defaulting to 0 and an empty list when keys
 * are absent.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.WeightData

import com.google.gson.annotations.SerializedName

data class WeightPullResponseBody(
    @SerializedName("last_count") val lastCount: Int,
    @SerializedName("weight_list") val weightList: List<WeightData>,
) {
    constructor() : this(0, listOf())

    override fun toString(): String {
        return "WeightPullResponseBody(lastCount=$lastCount, weightList=$weightList)"
    }
}
