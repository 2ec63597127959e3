package app.plan.ui

import app.achievement.WorkoutPlanRepository
import app.boost.BoostManager
import app.plan2.MyPlanData

/** Whether the user may open a plan path's content (WeekPlanLoader: a subscriber's path picks from the smaller set of meal images). */
object PlanAccess {
    /** True while the program response holds [path] as valid (time left, or paused). */
    fun hasAccess(path: String): Boolean =
        BoostManager.getProgramResponse()?.pathList?.any { it.path == path && it.isValid } == true
}

/** The plan's share done, as WeekPlanLoader emits it in progressState: its finished days over the plan's total days, at most 1. */
val MyPlanData.progress: Double
    get() {
        val totalDays = WorkoutPlanRepository.getPlanTimesPair().second
        return if (totalDays > 0) minOf(1.0, finishDays.toDouble() / totalDays) else 0.0
    }
