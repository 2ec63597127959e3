package app.lambdas2

import android.content.Context
import dispatch.ScreenTracker
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity

/**
 * Opens the workout player from the plan detail page (MyPlanDetailFunction1 6, once the workout is
 * downloaded): ScreenTracker.launchWorkout under the name and parameters that page calls.
 */
fun WorkoutActivity.Companion.launchWorkout(
    context: Context,
    workoutId: String,
    warmUpId: Int,
    roundIndex: Int,
    fromAction: String,
) = ScreenTracker.launchWorkout(context, workoutId, warmUpId, round = roundIndex, fromPage = fromAction)
