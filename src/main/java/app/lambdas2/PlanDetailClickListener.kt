package app.lambdas2

import android.view.View
import app.myplan.MyPlanManager2
import app.workout.Workout
import dispatch.ScreenTracker
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity

/**
 * Click handler for one plan day. It hides the panel, tracks the screen, then stores the requested
 * workout.
 */
class PlanDetailClickListener(
    @JvmField val caller: MyPlanStartFuturePlanFragment,
    @JvmField val plan: Workout,
    @JvmField val day:Int
) : View.OnClickListener {
    override fun onClick(p1: View?) {

        caller.setPanelVisible(false)
        WorkoutActivity.hasLaunched
        val activity = caller.requireActivity()
        // The last argument is the bit mask of arguments left at their defaults.
        ScreenTracker.trackScreen(
            activity,
            plan.id,
            plan.typeInt,
            null,
            plan.specialPlanRounds,
            null,
            "MyPlanDetail",
            day>3,
            false,
            null,
            false,
            false,
            false,
            65064
        )
        // Stored last, after the panel is hidden and the screen is tracked.
        MyPlanManager2.setRequestedWorkout(day, plan)
    }
}
