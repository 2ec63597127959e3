package app.ui.workout

import app.workout.Workout
import workoutroute.WorkoutRouteModel

/** WorkoutGroupContent's state: loading until the workout's fetch ends, then the workout (null: none could be had). */
data class GroupRouteState(val isLoading: Boolean = true, val workout: Workout? = null) {
    /** The compiled default-argument form (mask, marker) of the initial state: every field keeps its default. */
    @Suppress("UNUSED_PARAMETER")
    constructor(mask: Int, marker: Any?) : this()
}

/** The group content pages' back button (kinds 0 and 1: the type-5 and the type-1 page): the route goes back. */
class WorkoutRouteAction(private val model: WorkoutRouteModel, private val kind: Int) : Function0<Unit> {
    override fun invoke() = model.back()
}
