package app.plan.action

import androidx.compose.ui.platform.ComposeView
import app.plan.ui.PlanFragment
import app.plan2.MyPlanDayItem
import dispatch.ScreenTracker

/**
 * Starts a plan day (app.database.dao.MultiCaseLambda kind 2 posts it through UserSession when the plan is not paused):
 * the day's workout opens in the player, as the plan's start panel opens its next workout (MyPlanStartPanel), from the
 * plan tab's page. A day without a workout starts nothing.
 */
class StartDayItemTask(
    private val dayItem: MyPlanDayItem,
    private val composeView: ComposeView,
    private val host: PlanFragment,
) : Runnable {
    override fun run() {
        val workout = dayItem.workout ?: return
        ScreenTracker.launchWorkout(composeView.context, workout.id, workout.typeInt, workout.name, fromPage = host.getName2())
    }
}
