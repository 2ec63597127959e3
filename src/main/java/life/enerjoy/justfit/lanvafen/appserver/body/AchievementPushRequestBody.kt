/*
 * Gson-mapped request for pushing local achievement changes, where each entry pairs a type and
 * value with a timestamp, a version number and an optional deletion time.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class AchievementPushRequestBody(
    @SerializedName("achievement_list")
    val achievementList: List<Achievement> = emptyList()
) {
    /**
     * deletedAt stays null for live entries, so Gson's default settings omit it from the JSON
     * rather than sending an explicit null.
     */
    data class Achievement(
        @SerializedName("achievement_type")
        val achievementType: String = "",

        @SerializedName("achievement_value")
        val achievementValue: String = "",

        @SerializedName("timestamp")
        val timestamp: Long = 0L,

        @SerializedName("version")
        val version: Int = 0,

        @SerializedName("deleted_at")
        val deletedAt: Long? = null,
    )
}
