/*
 * Gson-mapped reply to an achievement pull, carrying the server's achievement records and a count
 * field, both defaulting to empty.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.AchievementData
import com.google.gson.annotations.SerializedName

data class AchievementPullResponseBody(
    @SerializedName("last_count")
    val lastCount: Int = 0,

    @SerializedName("achievement_list")
    val achievementList: List<AchievementData> = emptyList(),
)
