/*
 * Saves a successful remote config to the local source and then records that config's modify time
 * in prefs, on whatever dispatcher the caller chose.
 */
package app.workout.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import workout.remote.WorkoutRemoteConfig
import app.result.Result
import app.result.Success

class SaveTemplateCacheCoroutine(
    private val repository: WorkoutRepository,
    private val result: Ref.ObjectRef<Result<WorkoutRemoteConfig>>,
    private val workoutId: String,
    private val cacheKey: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The holder must hold a Success or this cast throws, so the only caller shown checks for
        // one first.
        val remote = (result.element as Success).value
        repository.localSource.saveWorkout(remote, workoutId)
        repository.setLastModifyTime(cacheKey, remote.data.lastModifyTime)
    }
}
