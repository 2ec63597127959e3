package sync

import androidx.lifecycle.ViewModel
import app.achievement.WorkoutPlanRepository
import app.workout.Workout
import app.workout.sync.WorkoutRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repositories.Repositories

/**
 * The finished workout as the module done page fetches it: the workout of [workoutId] - a plan's, else one of the
 * templates the player loaded it from (WorkoutLoader's, under whichever template it was played), else the bundled one
 * (null when none is found).
 */
class SyncViewModel : ViewModel() {
    @Suppress("UNUSED_PARAMETER", "UNNECESSARY_SAFE_CALL")
    fun fetchWorkout(userId: String, workoutId: String): Flow<Workout?> = flow {
        emit(
            WorkoutPlanRepository.findWorkout(workoutId)
                ?: (Repositories.templateRepository.value as WorkoutRepository).typedWorkoutCache.values
                    .firstOrNull { it.data?.workout?.id == workoutId }?.data?.workout
                ?: WorkoutPlanRepository.loadWorkoutFromAssets(workoutId)
        )
    }.flowOn(Dispatchers.IO)
}
