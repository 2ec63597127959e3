/*
 * Holds one achievement group: its title, its records, and whether its row scrolls.
 */
package achievements.ui

import app.achievement.ui.AchievementRecord

data class AchievementAllData(
    val title: String,
    val list: List<AchievementRecord>,
    val isScrollable: Boolean

)
