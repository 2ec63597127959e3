/*
 * Starts one workout from a plan detail tap: it hides the caller's panel, launches the workout for
 * the host activity through ScreenTracker, then records it as the requested workout for that day.
 */
package app.lambdas2

import android.view.View
import app.myplan.MyPlanManager2
import app.workout.Workout
import dispatch.ScreenTracker
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity

class PlanDetailClickListener(
    @JvmField val caller: MyPlanStartFuturePlanFragment,
    @JvmField val plan: Workout,
    @JvmField val day:Int
) : View.OnClickListener {
    /**
     * requireActivity throws IllegalStateException if the fragment is detached when clicked.
     */
    override fun onClick(p1: View?) {

        caller.setPanelVisible(false)
        WorkoutActivity.hasLaunched
        val activity = caller.requireActivity()
        // isNeedVip is true only past day 3: day 3 gives false, day 4 gives true. Heart rate
        // starts off.
        ScreenTracker.launchWorkout(
            activity,
            plan.id,
            plan.typeInt,
            round = plan.specialPlanRounds,
            fromPage = "MyPlanDetail",
            isNeedVip = day>3,
            openHeartRate = false,
        )
        MyPlanManager2.setRequestedWorkout(day, plan)
    }
}
