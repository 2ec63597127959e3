/*
 * Refreshes one typed workout config from the remote side, unless the stored modify time for the
 * id passes the same-day check. A remote result is kept only if it is a success whose data reports
 * itself valid. A kept result is saved to disk on the IO dispatcher and then written on the main
 * dispatcher under the cache key.
 */
package app.workout.sync

import app.common.DateUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result
import app.result.Success
import workout.remote.WorkoutRemoteConfig

class RemoteRefreshCoroutine(
    private val repository: WorkoutRepository,
    private val workoutId: String,
    private val type: Int,
    private val shouldFetchRemote: Ref.BooleanRef,
    private val forceRefresh: Boolean,
    private val cacheKey: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing to do while the stored modify time is still current
        if (DateUtils.isSameEightAmDay(System.currentTimeMillis(), repository.getLastModifyTime(workoutId))) return
        // The flag from getTemplate is passed to the fetch unchanged, and getTemplate reads it
        // after this coroutine returns.
        val remoteResult = withContext(
            Dispatchers.IO,
            ValueUpdateLambda<Result<WorkoutRemoteConfig>>(0, repository, workoutId, type, shouldFetchRemote, forceRefresh),
        )
        if (remoteResult !is Success) return
        if (!remoteResult.value.data.isValid()) return
        val stored = Ref.ObjectRef<Result<WorkoutRemoteConfig>>()
        stored.element = remoteResult
        // With this argument order, the config goes to disk under the cache key and the modify
        // time under the plain id, which is the key the check above reads.
        withContext(Dispatchers.IO, SaveWorkoutCacheCoroutine(repository, stored, cacheKey, workoutId))
        withContext(Dispatchers.Main, ConfigWriteLambda(2, cacheKey, repository, stored))
    }
}
