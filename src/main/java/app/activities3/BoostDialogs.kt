package app.activities3

import app.boost.ui.BoostFragments
import app.plan.ui.PlanPauseDialog
import app.util9.AppUtils

/** The paused plan's boost dialog under the name the activities page calls (ActivitiesAction kinds 4/5): BoostFragments'. */
fun AppUtils.newBoostFragment(isBoost: Boolean): PlanPauseDialog = BoostFragments.newBoostFragment(isBoost)
