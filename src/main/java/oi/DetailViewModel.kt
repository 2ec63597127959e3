package oi

import androidx.lifecycle.ViewModel
import app.workout.Workout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import workout3.WorkoutLoader

/** The workout detail the player page plays: the workout of [workoutId] under the template [planType] (null when none is loaded). */
class DetailViewModel : ViewModel() {
    fun observePlan(planType: Int, workoutId: String): Flow<Workout?> = flow {
        emit(WorkoutLoader.findWorkout(planType, workoutId))
    }.flowOn(Dispatchers.IO)
}
