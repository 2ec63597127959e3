package sync

import androidx.lifecycle.ViewModel
import app.achievement.WorkoutPlanRepository
import app.workout.Workout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The finished workout as the module done page fetches it: the workout of [workoutId] (null when none is found). */
class SyncViewModel : ViewModel() {
    @Suppress("UNUSED_PARAMETER")
    fun fetchWorkout(userId: String, workoutId: String): Flow<Workout?> = flow {
        emit(WorkoutPlanRepository.findWorkout(workoutId) ?: WorkoutPlanRepository.loadWorkoutFromAssets(workoutId))
    }.flowOn(Dispatchers.IO)
}
