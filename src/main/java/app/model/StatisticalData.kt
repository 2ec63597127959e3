/*
 * Records duration and calorie totals for an integer date, with version, deleted_at and updated_at
 * fields; calories is a Double while duration is an Int.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class StatisticalData(
    @SerializedName("date") val date: Int = 0,
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("calories") val calories: Double = 0.0,
    @SerializedName("version") val version: Int = 0,
    @SerializedName("deleted_at") val deletedAt: Long = 0L,
    @SerializedName("updated_at") val updatedAt: Long = 0L
)
