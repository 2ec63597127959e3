/*
 * An extension on AchievementGetFragment that records a badge click: it resolves the page name
 * from eventName, gets the slide direction for clickTimestamp with the action "Click", builds the
 * badge map, passes it to d0_2.u and logs the page name.
 */
package achievement.ui

import achievement.Achievement
import M0.d0_2
import app.util8.AppHelpers
import achievement.getChallengeTitle

internal fun AchievementGetFragment.BadgeClickCoroutine(
    eventName: String,
    achievement: Achievement,
    clickTimestamp: Long,
) {
    val fromPageName = getFromPageName(eventName)
    val slideDirection = getSlideDirection(clickTimestamp, "Click")
    val eventMap = mapOf(
        "BadgeInterestedType" to slideDirection,
        "BadgeCategory" to achievement.getChallengeTitle(),
        "BadgeName" to achievement.achievementId.toString()
    )
    d0_2.u(
        fromPageName,
        "name",
        eventMap,
        fromPageName
    )
    AppHelpers.getInstance().logger.log("event: $fromPageName")
}
