package progress

import app.achievement.WorkoutPlanRepository

/** Where the user stands in the current plan. */
object PlanProgress {
    /**
     * Today's day index in the plan, zero-based: the days already finished (WeekPlanLoader reads
     * WorkoutPlanRepository.getCompletedCount() as the current day the same way). The plan day
     * list's locked-day toast names currentDay() + 1.
     */
    fun currentDay(): Int = WorkoutPlanRepository.getCompletedCount()
}
