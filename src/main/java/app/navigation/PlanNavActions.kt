package app.navigation

import androidx.compose.ui.platform.ComposeView
import app.actions.ActionDispatcher
import app.plan.ui.PlanFragment
import app.plan2.MyPlanDayItem

/**
 * The plan tab's day tap (app.compose.LambdaDispatcher kind 16, PlanNavActions(2, fragment, view)): the day goes to
 * ActionDispatcher's day click (kind 17: a locked day says which day is next, else its workout opens).
 */
class PlanNavActions(@JvmField val kind: Int, @JvmField val fragment: PlanFragment, @JvmField val view: ComposeView) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        ActionDispatcher(p1 as MyPlanDayItem, view, fragment).invoke()
    }
}
