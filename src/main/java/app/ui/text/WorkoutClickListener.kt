package app.ui.text

import android.view.View
import app.workout.Workout
import dispatch.ScreenTracker
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment
import plan.PlanWorkout

/**
 * The plan detail's start button on an unlocked day (SuspendActionLambda kind 6): opens the
 * player on the day's workout, as the future-plan page's PlanDetailClickListener does.
 */
class WorkoutClickListener(
    @JvmField val fragment: MyPlanDetailFragment,
    @JvmField val workout: Workout,
    @JvmField val planWorkout: PlanWorkout,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ScreenTracker.launchWorkout(
            fragment.requireActivity(),
            workout.id,
            workout.typeInt,
            round = workout.specialPlanRounds,
            fromPage = "MyPlanDetail",
            isNeedVip = planWorkout.selectDayNumber > 3,
        )
    }
}
