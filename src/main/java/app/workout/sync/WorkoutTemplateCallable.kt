package app.workout.sync

import java.util.concurrent.Callable
import kotlinx.coroutines.launch
import workout.remote.WorkoutRemoteConfig

/**
 * A template flow's read: the cached config of (source, id); on a miss it starts one load of it
 * (FetchAndCacheCoroutine: the cached file, else the server), whose success notifies the key again.
 */
class WorkoutTemplateCallable(
    private val repository: WorkoutRepository,
    private val workoutId: String,
    private val source: Int,
) : Callable<WorkoutRemoteConfig?> {
    override fun call(): WorkoutRemoteConfig? {
        val key = WorkoutRepository.flowKey(source, workoutId)
        val cached = repository.typedWorkoutCache[key]
        if (cached == null && repository.inFlightKeys.add(key)) {
            repository.scope.launch { FetchAndCacheCoroutine(repository, key, workoutId, source).invoke(this) }
        }
        return cached
    }
}
