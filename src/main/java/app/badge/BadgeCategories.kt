package app.badge

import achievement.Achievement
import achievement.getChallengeTitle

/** The badges' analytics category (BadgeCategory), as the badge pages log it: the badge's challenge title. */
object BadgeCategories {
    @JvmStatic
    fun categoryOf(achievement: Achievement): String = achievement.getChallengeTitle()
}
