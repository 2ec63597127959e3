/*
 * Loads one workout by id and publishes the result as a UI state into the given flow. A workout
 * already in the plan is wrapped as a Success directly; otherwise the repository is asked using
 * the stored mode. variant picks the state type: 0 gives the detail state and any other value
 * gives the list screen state. Both are built as (6, workout) on success and as (3, null) on any
 * other result.
 */
package app.workout2

import myplan.MyPlanManager
import app.result.Success
import app.ui.workout.WorkoutListScreenUiState
import app.workout.Workout
import workoutrepo.WorkoutRepository
import kotlinx.coroutines.flow.MutableStateFlow

class LoadWorkoutCoroutine(
    val workoutId: String,
    val repository: WorkoutRepository,
    val mode: Int,
    val variant: Int,
) {
    suspend fun invoke(flowCollector: MutableStateFlow<Any?>): kotlin.Unit =
        fixInstanceState(flowCollector)

    private suspend fun fixInstanceState(flowCollector: MutableStateFlow<Any?>): kotlin.Unit {
        // A workout already held by the plan is used without fetching it again
        val planWorkout =
            if (MyPlanManager.containsWorkout(workoutId)) MyPlanManager.findWorkoutById(workoutId)
                ?.workout else null
        val fetchResult = if (planWorkout != null) Success(planWorkout)
        else repository.fetchWorkout(workoutId, mode)

        if (variant == 0) {
            flowCollector.value =
                if (fetchResult is Success) WorkoutDetailUiState(
                    6,
                    fetchResult.value as Workout
                )
                else WorkoutDetailUiState(3, null)
        } else {
            flowCollector.value =
                if (fetchResult is Success) WorkoutListScreenUiState(
                    6,
                    fetchResult.value as Workout
                )
                else WorkoutListScreenUiState(3, null)
        }
        return kotlin.Unit
    }
}
