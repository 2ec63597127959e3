package app.coroutine.context

import app.bridelix.animation.FourMinAlertManager
import kotlinx.coroutines.CoroutineScope
import workout3.WorkoutLoader
import kotlin.coroutines.Continuation

/**
 * A merged suspend block (workout id, account generation, completion, kind) as FourMinAlertManager
 * launches it. Kind 1: uploadPendingWorkoutPath's on-demand fetch of the default path's workout
 * (template 1, as its cache check reads it) when the cache misses it; the fetch fills the
 * repository's cache. It runs only while the account that launched it is still the current one.
 */
class DiscountSource(
    @JvmField val workoutId: String,
    @JvmField val generation: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                // A fetch launched under an earlier account (another generation) is dropped.
                if (FourMinAlertManager.accountGeneration != generation) {
                    return
                }
                WorkoutLoader.fetchWorkout(workoutId, 1, false)
            }
            else -> throw IllegalArgumentException("DiscountSource kind $kind is not written")
        }
    }
}
