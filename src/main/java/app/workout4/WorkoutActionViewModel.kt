/*
 * Loads workouts and action info through the template repository, and keeps the workouts it loads
 * in a map state keyed by workout id, which is exposed read-only through groupsFlow.
 * prefetchAction runs a WorkoutLoadContinuation on the IO dispatcher. That object calls back into
 * fetchActionInfo, or, with kind 0, into fetchWorkout before writing into groupsState. Both fetch
 * methods turn a null repository result into an ErrorResult rather than a Success holding null.
 * workoutFlow shares one state flow per source and id through the repository's cache.
 */
package app.workout4

import androidx.lifecycle.ViewModel
import app.di.ServiceLocator
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import app.workout.Workout
import workout.download.WorkoutResourceDownloader
import workout.remote.ActionRemoteInfo
import app.workout.sync.MappedChangeFlow
import downloads.DownloadTracker
import changes.observeChanges
import app.workout.sync.WorkoutRepository
import repositories.Repositories
import app.workout.sync.WorkoutTemplateCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WorkoutActionViewModel : ViewModel() {
    /**
     * The cast throws at construction if the shared template repository is some other type.
     */
    val repository: WorkoutRepository = Repositories.templateRepository.value as WorkoutRepository

    val groupsState = coroutines.S.b(emptyMap<String, Workout>())
    val groupsFlow = coroutines.M_2(groupsState)

    /** The loaded workouts by id, as the activity template list reads them (WorkoutScreenKt). */
    val uiState get() = groupsFlow
    val tracker = WorkoutResourceDownloader(ServiceLocator.mediaDownloadHelper.value as DownloadTracker)

    init {
        repository.workoutFlow
    }

    // Returns the cached state flow for the workout, creating it on first use
    fun workoutFlow(source: Int, workoutId: String): kotlinx.coroutines.flow.StateFlow<*> {
        // The key combines source and id, so the same workout under two sources gets two separate
        // flows.
        val key = WorkoutRepository.flowKey(source, workoutId)
        val cache = repository.flowCache
        val cached = cache[key]
        // On first request, a flow of changes for this key is built, mapped and turned into a
        // state flow in the repository's scope. It is stored in the repository's cache, so it
        // outlives this view model.
        if (cached == null) {
            val flow = observeChanges(repository, arrayOf(key), WorkoutTemplateCallable(repository, workoutId, source))
            val stateFlow = coroutines.S.n(MappedChangeFlow(flow, 0), repository.scope, coroutines.V_2.a, null)
            cache[key] = stateFlow
            return stateFlow
        }
        return cached
    }

    fun prefetchAction(actionId: String) {
        // Each call makes its own scope. Kind 1 runs fetchActionInfo, and its result is not kept
        // here.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            WorkoutLoadContinuation(1, actionId, this@WorkoutActionViewModel).run()
        }
    }

    public override fun onCleared() {
        // Only the download tracker is stopped when the view model is cleared.
        tracker.stopListening()
    }

    suspend fun fetchActionInfo(actionId: String): Result<ActionRemoteInfo?> {
        val info = repository.getWorkout(actionId)
        return if (info != null) {
            Success(info)
        } else {
            ErrorResult(RuntimeException("actionRemoteInfo null"))
        }
    }

    suspend fun fetchWorkout(workoutId: String, source: Int): Result<Workout?> {
        val workout = repository.getTemplate(workoutId, source, false)
        return if (workout != null) {
            Success(workout)
        } else {
            ErrorResult(RuntimeException("workout null"))
        }
    }

    /**
     * A fixed list of six ids, kept in this order.
     */
    val featuredWorkoutIds: ArrayList<String> = arrayListOf(
        "W000567",
        "W000571",
        "W000569",
        "W000001",
        "W000011",
        "W000042",
    )
}
