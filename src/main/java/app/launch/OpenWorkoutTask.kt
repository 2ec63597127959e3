package app.launch

import androidx.fragment.app.Fragment
import app.bridelix.animation.AlertSource
import app.bridelix.animation.FourMinAlertManager
import app.result.Success
import app.workout.Workout
import kotlinx.coroutines.CoroutineScope
import workout3.WorkoutLoader
import kotlin.coroutines.Continuation

/**
 * A merged suspend block (workout id, fragment, source, failure callback, completion, kind) as FourMinAlertManager
 * launches it. Kind 3: openWorkoutById's load when the cache misses the workout: fetches it (template 1, as the cache
 * check reads it) and opens the player with it; a failed fetch runs [onFailure].
 */
class OpenWorkoutTask(
    @JvmField val workoutId: String,
    @JvmField val fragment: Fragment,
    @JvmField val source: AlertSource?,
    @JvmField val onFailure: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                val result = WorkoutLoader.fetchWorkout(workoutId, 1, false)
                if (result is Success<*>) {
                    FourMinAlertManager.openWorkoutPlayer(fragment, result.value as Workout, source)
                } else {
                    onFailure?.invoke()
                }
            }
            else -> throw IllegalArgumentException("OpenWorkoutTask kind $kind is not written")
        }
    }
}
