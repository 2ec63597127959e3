package plancontext

import app.boost.BoostManager

/**
 * The plan that a workout session is linked to (WorkoutSessionReference: the session context's pathId/programId): the
 * selected path and its program; includesWorkout tells whether that program holds the workout as one of its days.
 */
object PlanContext {
    val planId: String get() = BoostManager.selectDefaultPath()?.path.orEmpty()

    val dayId: String get() = BoostManager.selectDefaultPath()?.programId.orEmpty()

    fun includesWorkout(workoutId: String): Boolean {
        val path = BoostManager.selectDefaultPath() ?: return false
        return BoostManager.loadContentForPath(path)?.workouts?.any { it.id == workoutId } == true
    }
}
