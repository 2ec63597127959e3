package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.AchievementData
import serialization.JsonName

/**
 * Defaults of zero and an empty list describe an empty pull.
 */
data class AchievementPullResponseBody(
    @JsonName("last_count")
    val lastCount: Int = 0,

    @JsonName("achievement_list")
    val achievementList: List<AchievementData> = emptyList(),
)
