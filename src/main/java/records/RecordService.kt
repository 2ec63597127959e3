package records

import workout3.WorkoutLoader

/**
 * The background load of a workout that the activities page shows but has not stored yet (MultiStateSuspendLambda kind
 * 10: submit(workoutId, 1, true), then the page's items are built again): WorkoutLoader.fetchWorkout.
 */
object RecordService {
    suspend fun submit(workoutId: String, page: Int, loadPlan: Boolean) = WorkoutLoader.fetchWorkout(workoutId, page, loadPlan)
}
