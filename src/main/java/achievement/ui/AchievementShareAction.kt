/*
 * Wraps two share-tracking actions in one callable object whose mode, fixed only by which
 * secondary constructor is used, picks the branch that invoke runs. The (badge, fromGetPage)
 * constructor sets mode 1 and the (fromGetPage, badge) constructor sets mode 0. The companion
 * functions each build one of these and invoke it at once. Mode 0 passes the current plan's
 * selected day to PathTracker.trackShare. Any other mode builds a map of badge details, hands it
 * to d0_2.u and writes the event name to the app logger.
 */
package achievement.ui

import achievement.Achievement
import achievement.VideoAchievementA
import app.plan.ui.PathTracker
import M0.d0_2
import app.util8.AppHelpers
import achievement.getChallengeTitle
import app.myplan.MyPlanManager2
import plan.PlanWorkout

// mode 0 tracks the share from the achievement page, mode 1 logs the share page view
class AchievementShareAction private constructor(
    val mode: Int,
    badge: Achievement,
    val fromGetPage: Boolean,
) : () -> Unit {
    val badge: Achievement

    init {
        this.badge = badge
    }

    constructor(badge: Achievement, fromGetPage: Boolean) : this(1, badge, fromGetPage)

    constructor(fromGetPage: Boolean, badge: Achievement) : this(0, badge, fromGetPage)

    override operator fun invoke() {
        when (mode) {
            0 -> {
                // Video achievements, and shares not started from the get page, record nothing in
                // mode 0.
                if (fromGetPage && badge !is VideoAchievementA) {
                    // The cast requires MyPlanManager2's current state value to be a PlanWorkout;
                    // any other value throws ClassCastException here.
                    PathTracker.trackShare(
                        (MyPlanManager2.stateFlow.value as PlanWorkout).selectDayNumber,
                        null,
                        "achievement_page"
                    )
                }
            }
            else -> {
                val eventName = "Achievement_SharePage_View"
                // SharePageFrom is "GetPage" when fromGetPage is true and "Profile" otherwise.
                val eventMap = mapOf(
                    "BadgeCategory" to badge.getChallengeTitle(),
                    "BadgeName" to badge.achievementId.toString(),
                    "SharePageFrom" to if (fromGetPage) "GetPage" else "Profile"
                )
                d0_2.u(eventName, "name", eventMap, eventName)
                AppHelpers.getInstance().logger.log("event: $eventName")
            }
        }
    }

    /** The share sheet's calls (app.exercise.PlanLoadingContent's badge sheet, with the get page's flag): open logs the share
     * page view (mode 1), share and save track the badge's share (mode 0). */
    companion object {
        @JvmStatic
        fun open(badge: Achievement, fromGetPage: Boolean) = AchievementShareAction(badge, fromGetPage).invoke()

        /**
         * The target argument is ignored, so share and save run the same mode-0 path.
         */
        @JvmStatic
        fun share(badge: Achievement, @Suppress("UNUSED_PARAMETER") target: Any?, fromGetPage: Boolean) =
            AchievementShareAction(fromGetPage, badge).invoke()

        @JvmStatic
        fun save(badge: Achievement, fromGetPage: Boolean) = AchievementShareAction(fromGetPage, badge).invoke()
    }
}
