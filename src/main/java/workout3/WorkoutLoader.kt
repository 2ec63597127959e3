/*
 * Reads workouts from the template repository, either at once from its typed cache or through a
 * suspending fetch wrapped in a Result.
 */
package workout3

import repositories.Repositories
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import app.workout.Workout
import app.workout.sync.WorkoutRepository

object WorkoutLoader {

    /**
     * Resolved once when the object initializes; the cast throws if the repository is of another
     * type.
     */
    private val repository: WorkoutRepository = Repositories.templateRepository.value as WorkoutRepository

    @JvmStatic
    fun findWorkout(templateId: Int, workoutId: String): Workout? {
        val key = WorkoutRepository.buildWorkoutKey(templateId, workoutId)
        val data = repository.typedWorkoutCache[key]
        // Null when the key is missing or any nested layer is null.
        return data?.data?.workout
    }

    suspend fun fetchWorkout(workoutId: String, page: Int, loadPlan: Boolean): Result<Workout> {
        val typedWorkout = repository.getTemplate(workoutId, page, loadPlan)
        // A null template becomes an ErrorResult carrying workout null, not a thrown exception.
        return if (typedWorkout != null) {
            Success(typedWorkout)
        } else {
            ErrorResult(RuntimeException("workout null"))
        }
    }
}
