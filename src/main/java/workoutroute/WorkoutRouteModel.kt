package workoutroute

import androidx.lifecycle.ViewModel
import app.workout.Workout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The workout group route's model (app.ui.workout.WorkoutGroupContent): the page's requests to its host, going back
 * (the back button, or no workout could be loaded) or starting the shown workout (with the group it was opened from).
 */
class WorkoutRouteModel : ViewModel() {
    sealed interface Request {
        data object Back : Request
        data class Start(val workout: Workout, val groupName: String?) : Request
    }

    private val pending = MutableSharedFlow<Request>(extraBufferCapacity = 8)

    /** The requests, for the host to act on. */
    val requests: SharedFlow<Request> get() = pending

    fun back() {
        pending.tryEmit(Request.Back)
    }

    fun startWorkout(workout: Workout, groupName: String? = null) {
        pending.tryEmit(Request.Start(workout, groupName))
    }

    /** The workout could not be loaded: the page leaves. */
    fun onLoadFailed() = back()
}
