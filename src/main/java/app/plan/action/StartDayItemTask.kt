package app.plan.action

import androidx.compose.ui.platform.ComposeView
import app.actions.ActionDispatcher
import app.plan.ui.PlanFragment
import app.plan2.MyPlanDayItem

/**
 * A plan day's tap once the plan is not paused (app.database.dao.MultiCaseLambda kind 2 posts it through UserSession):
 * the first commit's day click, ActionDispatcher's constructor of these three (kind 17: a locked day says which day is
 * next, else the day's workout opens on its info or detail page).
 */
class StartDayItemTask(
    private val dayItem: MyPlanDayItem,
    private val composeView: ComposeView,
    private val host: PlanFragment,
) : Runnable {
    override fun run() {
        ActionDispatcher(dayItem, composeView, host).invoke()
    }
}
