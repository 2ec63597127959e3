package comparators

import achievement.PendingAchievement
import app.achievement.ui.AchievementRecord

/**
 * The app's comparators by kind. Kind 16 orders the unlocked achievements, the latest unlock first; kind 14 (app.form2's
 * AchievementOrder: the all-achievements page's free group) orders the unlocked records the same way, by their timestamps.
 */
class SwitchComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int = when (kind) {
        14 -> (right as AchievementRecord).timestamp.compareTo((left as AchievementRecord).timestamp)
        16 -> (right as PendingAchievement).unlockTime.compareTo((left as PendingAchievement).unlockTime)
        else -> throw IllegalArgumentException("no comparator of kind $kind")
    }
}
