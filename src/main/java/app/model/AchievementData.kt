/*
 * Describes one achievement record with version, deleted_at and updated_at fields, read by Gson
 * from snake_case keys, and derives two string ids from its type and value.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class AchievementData(
    @SerializedName("achievement_type") val achievementType: String = "",
    @SerializedName("achievement_value") val achievementValue: String = "",
    @SerializedName("timestamp") val timestamp: Long = 0L,
    @SerializedName("version") val version: Int = 0,
    @SerializedName("deleted_at") val deletedAt: Long = 0L,
    @SerializedName("updated_at") val updatedAt: Long = 0L
) {
    /** The id its sync actions are recorded under: type, underscore, value (as AchievementSync records confirmed uploads). */
    val relatedId: String get() = achievementType + "_" + achievementValue

    fun getAchievementKey(): String {
        // login_days is keyed by type alone, so all its values share one key; other types join
        // type and value, e.g. type "streak" with value "7" gives "streak_7", the same as
        // relatedId.
        return if (achievementType == "login_days") {
            achievementType
        } else {
            "${achievementType}_$achievementValue"
        }
    }
}
