package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.AchievementData
import serialization.JsonName

/**
 * The JSON keys differ from the property names: version fills versionList, achievement_list fills
 * conflictList, and errorList elements are untyped.
 */
data class AchievementPushResponseBody(
    @JsonName("version")
    val versionList: List<Version> = emptyList(),

    @JsonName("err_achievement")
    val errorList: List<Any> = emptyList(),

    @JsonName("achievement_list")
    val conflictList: List<AchievementData> = emptyList(),
) {
    data class Version(
        @JsonName("achievement_type")
        val achievementType: String = "",

        @JsonName("achievement_value")
        val achievementValue: String = "",

        @JsonName("version")
        val version: Int = 0,
    )
}
