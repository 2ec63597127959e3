package comparators

import achievement.PendingAchievement

/** The app's comparators by kind. Kind 16 orders the unlocked achievements, the latest unlock first. */
class SwitchComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int = when (kind) {
        16 -> (right as PendingAchievement).unlockTime.compareTo((left as PendingAchievement).unlockTime)
        else -> throw IllegalArgumentException("no comparator of kind $kind")
    }
}
