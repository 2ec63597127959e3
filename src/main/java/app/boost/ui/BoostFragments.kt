package app.boost.ui

import app.plan.ui.PlanPauseDialog
import requests.PauseRequests

/** The paused-plan dialog (PlanPauseDialog, "arg_is_boost" = [isBoost]) under the name PlanAction opens it by. */
object BoostFragments {
    fun newBoostFragment(isBoost: Boolean): PlanPauseDialog = PauseRequests.create(isBoost)
}
