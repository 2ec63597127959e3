/*
 * Request body pushing statistics entries keyed by date, each with duration, calories, a version
 * and an optional deletion time.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class StatisticalPushRequestBody(
    @SerializedName("statistical_list")
    val statisticalList: List<Statistical>,
) {
    data class Statistical(
        @SerializedName("date")
        val date: Int,

        @SerializedName("duration")
        val duration: Int,

        @SerializedName("calories")
        val calories: Double,

        @SerializedName("version")
        val version: Int,

        @SerializedName("deleted_at")
        val deletedAt: Long?,
    )
}
