/*
 * Holds one weight value for an integer date, plus version, deleted_at and updated_at fields read
 * by Gson from snake_case keys.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class WeightData(
    @SerializedName("date") val date: Int = 0,
    @SerializedName("weight") val weight: Double = 0.0,
    @SerializedName("version") val version: Int = 0,
    @SerializedName("deleted_at") val deletedAt: Long = 0L,
    @SerializedName("updated_at") val updatedAt: Long = 0L
)
