/*
 * Runs one suspend load for a WorkoutActionViewModel. Kind 0 loads a workout into the owner's
 * groupsState, and any other kind fetches action info and drops the result.
 */
package app.workout4

import app.di.ServiceLocator
import app.myplan.MyPlanManager2
import app.result.Success
import app.workout.Workout
import stateflow.j

class WorkoutLoadContinuation(val kind: Int, val workoutId: String, val owner: WorkoutActionViewModel) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // A workout that is already in the map is not fetched again.
                val current = owner.groupsState.value[workoutId]
                if (current != null) {
                    return
                }

                // Throws if the workout app has not been set yet
                val workoutApp = ServiceLocator.workoutApp

                // A workout already held by MyPlanManager2 is used before the repository, which is
                // asked with source 1.
                val existing = if (MyPlanManager2.containsWorkout(workoutId)) {
                    MyPlanManager2.findWorkoutById(workoutId)?.workout
                } else {
                    null
                }

                val result = if (existing != null) {
                    Success(existing)
                } else {
                    owner.fetchWorkout(workoutId, 1)
                }

                // An error or null result leaves the state as it is.
                val fetched = if (result is Success<*>) {
                    result.value as Workout?
                } else {
                    null
                }

                if (fetched != null) {
                    // A copy of the map is set as a new value rather than changed in place, so
                    // observers of the state see an update.
                    owner.groupsState.j(null, owner.groupsState.value.toMutableMap().apply {
                        put(workoutId, fetched)
                    })
                }
            }

            else -> owner.fetchActionInfo(workoutId)
        }
    }
}
