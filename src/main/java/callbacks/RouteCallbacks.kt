package callbacks

import app.workout.Workout
import workoutroute.WorkoutRouteModel

/** The workout group route's callbacks; kind 19 (the type-5 page's start) starts the tapped workout in the route's group. */
class RouteCallbacks(private val kind: Int, private val model: WorkoutRouteModel, private val groupName: String?) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        model.startWorkout(value as Workout, groupName)
    }
}
