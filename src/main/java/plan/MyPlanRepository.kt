package plan

import app.myplan.MyPlanManager

/**
 * The user's plan as the workout done page reads it (feature WorkoutDoneFragment): whether a workout is one of the plan's
 * and its name there, from app.myplan.MyPlanManager's plan list.
 */
object MyPlanRepository {
    @JvmStatic
    fun containsWorkout(workoutId: String): Boolean = MyPlanManager.containsWorkout(workoutId)

    /** The plan workout's name; empty when the plan doesn't hold it. */
    @JvmStatic
    suspend fun workoutName(workoutId: String): String = MyPlanManager.findWorkoutById(workoutId)?.workout?.name ?: ""
}
