package vip

import workout.WorkoutRepository

/**
 * The VIP user's workouts: ai.plan.CoroutineTask kind 5 signals a finished workout on [shared] when the user is VIP
 * (on workout.WorkoutRepository.shared otherwise), through the workoutFinished that both have.
 */
class VipWorkoutRepository : WorkoutRepository() {
    companion object {
        val shared = VipWorkoutRepository()
    }
}
