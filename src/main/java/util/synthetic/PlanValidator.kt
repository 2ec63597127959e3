package util.synthetic

import app.boost.BoostManager

/** The plan checks that the plan tab runs before it navigates (app.compose.LambdaDispatcher kind 16). */
object PlanValidator {
    /** Runs [navigate] while the chosen plan's path is valid, else shows the plan-expired dialog (BoostManager.runIfPathAvailable). */
    fun validatePlanBeforeNav(navigate: () -> Unit) = BoostManager.runIfPathAvailable(navigate)
}
