/*
 * Loads a workout config for one id: first through a fetch on the IO dispatcher, then, only if
 * that returns an error, through a remote fetch keyed by template id and type. The remote result
 * is saved to disk only if it succeeds. Once a result is returned, the id is dropped from the
 * repository's in-flight set. A success from either step is then put in the typed memory cache
 * under the workout id and announced through the change notifier.
 */
package app.workout.sync

import app.notify.ChangeNotifier
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workout.remote.WorkoutRemoteConfig
import app.result.ErrorResult
import app.result.Result
import app.result.Success

class FetchAndCacheCoroutine(
    private val repository: WorkoutRepository,
    private val workoutId: String,
    private val templateId: String,
    private val type: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = Ref.ObjectRef<Result<WorkoutRemoteConfig>>()
        // Each step reassigns this shared holder, so the later checks and the save coroutine all
        // read the newest result.
        result.element = withContext(Dispatchers.IO, FetchLambda(3, workoutId, repository))

        // The remote fallback runs only when the first load fails. Only a fallback success is written
        // to the cache.
        if (result.element is ErrorResult) {
            result.element = withContext(
                Dispatchers.IO,
                ValueUpdateLambda<Result<WorkoutRemoteConfig>>(1, repository, templateId, type, Ref.BooleanRef(), false),
            )
            if (result.element is Success) {
                withContext(Dispatchers.IO, SaveTemplateCacheCoroutine(repository, result, workoutId, templateId))
            }
        }

        // This runs for both success and error results, so the id leaves the in-flight set even
        // when nothing gets cached.
        repository.inFlightKeys.remove(workoutId)
        val keys = arrayOf(workoutId)
        val finalResult = result.element
        if (finalResult is Success) {
            repository.typedWorkoutCache[workoutId] = finalResult.value
            (repository.notifier as ChangeNotifier).notifyChanged(keys)
        }
    }
}
