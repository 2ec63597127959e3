/*
 * A callback bound to a fragment, an event name and a badge that records one badge interaction
 * each time an Offset is passed in. It follows the same steps as BadgeClickCoroutine, but takes
 * the slide-direction input from the offset and picks the action from mode.
 */
package achievement.ui

import achievement.Achievement
import M0.d0_2
import app.util8.AppHelpers
import achievement.getChallengeTitle
import androidx.compose.ui.geometry.Offset
import geometry.offset

// mode 0 reports a press-and-hold, any other mode a click
class BadgeClickTracker(
    val owner: AchievementGetFragment,
    val eventName: String,
    val badge: Achievement,
    val mode: Int,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        val fromPageName = owner.getFromPageName(eventName)
        val action = if (mode == 0) "PressandHold" else "Click"
        // offset.offset fills the same first argument that BadgeClickCoroutine supplies as a click
        // timestamp.
        val slideDirection = owner.getSlideDirection(offset.offset, action)
        val eventMap = mapOf(
            "BadgeInterestedType" to slideDirection,
            "BadgeCategory" to badge.getChallengeTitle(),
            "BadgeName" to badge.achievementId.toString()
        )
        d0_2.u(
            fromPageName,
            "name",
            eventMap,
            fromPageName
        )
        AppHelpers.getInstance().logger.log("event: $fromPageName")
    }

}
