package workouts

import androidx.lifecycle.MutableLiveData
import app.workout.Workout

/** The workout being played, as the workout done page observes it for its completion text (feature WorkoutDoneFragment). */
object WorkoutRepository {
    @JvmStatic
    val currentWorkout = MutableLiveData<Workout>()
}
