package app.sync

import app.resources.ResourceStore
import app.workout.Workout
import kotlinx.coroutines.CoroutineScope

/**
 * A merged suspend lambda (kind switch). Kind 15: the main-thread end of WorkoutSuspendLambda kind 18's prefetch; the
 * store announces that [workout]'s resources are in place.
 */
class SyncLambda(val store: ResourceStore, val workout: Workout, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        store.ready.value = workout
        return Unit
    }
}
