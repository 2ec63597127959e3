/*
 * Gson-mapped reply to an achievement push, holding per-entry version numbers, error entries kept
 * as untyped objects, and the achievement records the server returns under achievement_list.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.AchievementData
import com.google.gson.annotations.SerializedName

data class AchievementPushResponseBody(
    @SerializedName("version")
    val versionList: List<Version> = emptyList(),

    @SerializedName("err_achievement")
    val errorList: List<Any> = emptyList(),

    @SerializedName("achievement_list")
    val conflictList: List<AchievementData> = emptyList(),
) {
    /**
     * One version result, keyed by the same type and value pair that the push request sends for
     * each achievement.
     */
    data class Version(
        @SerializedName("achievement_type")
        val achievementType: String = "",

        @SerializedName("achievement_value")
        val achievementValue: String = "",

        @SerializedName("version")
        val version: Int = 0,
    )
}
