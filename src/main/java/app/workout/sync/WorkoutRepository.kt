/*
 * Keeps workout configs and activity templates in memory maps, local storage and prefs, and loads
 * them through a chain that falls back from memory to local fetches to remote fetches. getWorkout
 * and getTemplate each stop at the first step that succeeds. A hit from a later step is saved on
 * the IO dispatcher before a main-thread write step runs. Two state flows rebuild their values
 * when their change keys are notified. Fields initialize in declaration order, so the scope exists
 * before the flows share into it.
 */
package app.workout.sync

import activity.template.WorkoutScheme
import app.workout.Workout
import base.WorkoutTemplateRepository
import changes.observeChanges
import datasource.WorkoutRemoteSource
import life.enerjoy.justfit.workout.data.workout.source.ActivityTemplateDownloadSource
import life.enerjoy.justfit.workout.data.workout.source.WorkoutLocalSource
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import workout.remote.ActionRemoteInfo
import workout.remote.WorkoutRemoteConfig
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import java.util.concurrent.atomic.AtomicBoolean as TemplateState
import app.notify.ChangeNotifier as WorkoutState
import app.util6.AppUtils
import widget.ProgressModifierLambda
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.StateFlow
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class WorkoutRepository(
    internal val localSource: WorkoutLocalSource,
    activityTemplateUrl: String,
    internal val remoteSource: WorkoutRemoteSource,
    internal val queryExecutor: Executor,
) : WorkoutTemplateRepository(3), PrefsHolder {

    /**
     * SupervisorJob stops one failed child from cancelling the others, and Default runs the flow
     * sharing off the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    lateinit var workoutState: WorkoutState
    lateinit var templateState: TemplateState

    override fun getPrefs(): SharedPrefs = AppUtils.getPrefsByName("WorkoutRepository")
    internal val workoutObserverActive = AtomicBoolean(true)
    private val templateObserverActive = AtomicBoolean(true)

    /**
     * This runs after the fields above it, so templateObserverActive is already set; it must stay
     * below that declaration.
     */
    init {
        // The change notifier is the base's; the template flag is the template observer's.
        workoutState = notifier
        templateState = templateObserverActive
    }

    /** The workout scheme last loaded (local, bundled or remote); the workout flow reads it. */
    @Volatile
    var workoutScheme: WorkoutScheme? = null

    internal val onWorkoutChanged = ConfigSyncTask(this, 0)

    internal val onTemplateChanged = ConfigSyncTask(this, 2)

    internal val onSyncFinished = ConfigSyncTask(this, 3)

    internal val activityTemplateCache = LinkedHashMap<String, Any>()

    internal val activityTemplateSource = ActivityTemplateDownloadSource(
        ProgressModifierLambda(this, 15),
        activityTemplateUrl,
    )

    /**
     * Eagerly starts collecting as soon as the repository is built, and the value stays null until
     * the first load emits.
     */
    val workoutFlow =
        MappedChangeFlow(observeChanges(this, arrayOf("UPDATE_WORK_OUT"), ChangeReloader(this, 0)), 1)
            .stateIn(scope, SharingStarted.Eagerly, null)

    val activityTemplateFlow =
        observeChanges(this, arrayOf("UPDATE_ACTIVITY_TEMPLATE"), ChangeReloader(this, 1))
            .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * getTemplate keys this map with buildWorkoutKey, while FetchAndCacheCoroutine stores under
     * the plain workout id.
     */
    internal val typedWorkoutCache = LinkedHashMap<String, WorkoutRemoteConfig>()
    internal val inFlightKeys = LinkedHashSet<String>()

    internal val workoutCache = LinkedHashMap<String, ActionRemoteInfo>()

    /** One state flow per template key (flowKey), shared by the view models that ask for it. */
    val flowCache = LinkedHashMap<String, StateFlow<*>>()

    internal fun getLastModifyTime(workoutId: String): Long {
        // Returns 1 when nothing has been stored for this id.
        return prefs.getLong2("lastModifyTime_$workoutId", 1L)
    }

    internal fun setLastModifyTime(key: String, timestamp: Long) {
        prefs.putLong2("lastModifyTime_$key", timestamp)
    }


    /**
     * Tries the memory map first, then two fetches on the IO dispatcher, and returns null when all
     * three give nothing.
     */
    suspend fun getWorkout(workoutId: String): ActionRemoteInfo? {
        val cached = Ref.ObjectRef<Result<ActionRemoteInfo>>()
        cached.element = workoutCache[workoutId]?.let { Success(it) }
            ?: ErrorResult(RuntimeException("null cache"))
        if (cached.element is ErrorResult) {
            cached.element = withContext(Dispatchers.IO, FetchLambda(0, workoutId, this))
        }
        // Second source is tried only when the first lookup failed; a hit is then stored
        if (cached.element is ErrorResult) {
            cached.element = withContext(Dispatchers.IO, FetchLambda(1, workoutId, this))
            if (cached.element is Success) {
                // The IO write finishes before the main-thread step starts, since each withContext
                // suspends until its block ends.
                withContext(Dispatchers.IO, ConfigWriteLambda(0, workoutId, this, cached))
                withContext(Dispatchers.Main, ConfigWriteLambda(1, workoutId, this, cached))
            }
        }
        return when (val resultData = cached.element) {
            is Success -> resultData.value
            is ErrorResult -> null
            else -> null
        }
    }

    /**
     * Type 2 and id "abc" give the key "id=abc-type =2". A non-empty cached config is kept and
     * refreshed, while an error or an empty workout leads to a remote fetch that is saved on
     * success.
     */
    suspend fun getTemplate(
        id: String,
        type: Int,
        forceRefresh: Boolean,
    ): Workout? {
        val cacheKey = buildWorkoutKey(type, id)
        val cached = Ref.ObjectRef<Result<WorkoutRemoteConfig>>()
        cached.element = typedWorkoutCache[cacheKey]?.let { Success(it) }
            ?: ErrorResult(RuntimeException("null cache"))
        if (cached.element is ErrorResult) {
            cached.element = withContext(Dispatchers.IO, FetchLambda(2, cacheKey, this))
        }
        // Starts false and is set here when the cache gave an error or an empty workout; it is
        // also passed to the refresh and the remote fetch.
        val shouldFetchRemote = Ref.BooleanRef()
        when (val resultData = cached.element) {
            is ErrorResult -> shouldFetchRemote.element = true

            is Success -> {
                if (!resultData.value.data.workout.isEmpty()) {
                    // Keep the usable config and let the refresh decide whether a remote fetch is needed
                    typedWorkoutCache[cacheKey] = (cached.element as Success).value
                    // coroutineScope suspends until the refresh finishes, so the flag check below
                    // sees any change made during it.
                    coroutineScope(
                        RemoteRefreshCoroutine(this, id, type, shouldFetchRemote, forceRefresh, cacheKey),
                    )
                } else {
                    shouldFetchRemote.element = true
                }
            }
        }
        if (shouldFetchRemote.element) {
            cached.element = withContext(
                Dispatchers.IO,
                ValueUpdateLambda(1, this, id, type, shouldFetchRemote, forceRefresh),
            )
            if (cached.element is Success) {
                withContext(Dispatchers.IO, SaveWorkoutCacheCoroutine(this, cached, cacheKey, id))
                withContext(Dispatchers.Main, ConfigWriteLambda(2, cacheKey, this, cached))
            }
        }
        // If the remote fetch fails, the earlier cached value has already been replaced by the
        // error, so null is returned.
        return (cached.element as? Success)?.value?.data?.workout
    }

    companion object {
        fun buildWorkoutKey(type: Int, id: String): String {
            // The literal has a space before the second equals sign, so keys built elsewhere must
            // match it exactly.
            return "id=$id" + "-type =$type"
        }

        /** A template's flow is keyed as its cache entry is. */
        fun flowKey(type: Int, id: String): String = buildWorkoutKey(type, id)
    }
}
