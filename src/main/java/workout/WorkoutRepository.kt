package workout

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import store.FinishNotifier

/**
 * The regular (non-VIP) user's workouts (ai.plan.CoroutineTask kind 5 signals a finished workout on [shared] when the
 * user is not VIP; vip.VipWorkoutRepository is the VIP one). Each finished workout id goes to [finishedWorkouts].
 */
open class WorkoutRepository {
    private val finished = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** The ids of the workouts finished since the app started. */
    val finishedWorkouts: SharedFlow<String> get() = finished

    val workoutFinished: FinishNotifier = FinishNotifier { finished.tryEmit(it) }

    companion object {
        val shared = WorkoutRepository()
    }
}
