/*
 * Stores a plan's state for one path: finish day, reminder settings as string pairs, picture
 * entries and version, deleted_at and updated_at fields; every parameter has a default, so Gson
 * can build it with absent keys.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class PlanData(
    @SerializedName("path") val path: String = "",
    @SerializedName("finish_day") val finishDay: Int = 0,
    @SerializedName("reminder_info") val reminderInfo: Map<String, String> = emptyMap(),
    @SerializedName("picture_info") val pictureInfo: List<String> = emptyList(),
    @SerializedName("version") val version: Int = 0,
    @SerializedName("deleted_at") val deletedAt: Long = 0L,
    @SerializedName("updated_at") val updatedAt: Long = 0L
)
