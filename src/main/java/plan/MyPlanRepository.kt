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

    /** The plan day the user is at (the share card's myPlanDayNumber): MyPlanManager.planTargetIndex, the day to do next. */
    @JvmStatic
    val currentDay: Day get() = Day(MyPlanManager.planTargetIndex)

    class Day(val dayNumber: Int)
}
