/*
 * Loads one action or workout record by name and returns it as a Result. Failures come back as
 * ErrorResult instead of being thrown. Kind 0 parses a cached ActionRemoteInfo JSON file from the
 * local action directory. Kind 1 asks the remote content API for the action detail, sending the
 * name as "id". Kinds 2 and above all defer to localSource.loadWorkout.
 */
package app.workout.sync

import app.result.ErrorResult
import app.result.Result
import app.result.Success
import com.google.gson.Gson
import java.io.File
import java.io.FileReader
import kotlinx.coroutines.CoroutineScope
import workout.remote.ActionRemoteInfo

/**
 * The unchecked cast in the override means a mismatched T fails only where the caller uses the
 * value.
 */
@Suppress("UNCHECKED_CAST")
class FetchLambda<T>(
    private val kind: Int,
    private val name: String,
    private val manager: WorkoutRepository,
) : suspend (CoroutineScope) -> Result<T> {
    // Kinds 0 and 1 give an ActionRemoteInfo, the others a WorkoutRemoteConfig: T is the caller's.
    override suspend fun invoke(scope: CoroutineScope): Result<T> = invoke() as Result<T>

    suspend fun invoke(): Result<*> {
        when (kind) {
            0 -> {
                val source = manager.localSource
                return try {
                    // A missing or malformed file raises an exception that the catch turns into an
                    // ErrorResult.
                    FileReader(File(source.actionDir, name)).buffered().use {
                        Success(Gson().fromJson(it, ActionRemoteInfo::class.java))
                    }
                } catch (e: Exception) {
                    ErrorResult(e)
                }
            }
            1 -> {
                val remoteSource = manager.remoteSource
                return try {
                    val params = mapOf("id" to name)
                    val response = remoteSource.contentApi.findActionDetail(remoteSource.json(params)).execute()
                    val body = response.body()
                    // Only a null body counts as failure; unlike the scheme request in
                    // ConfigSyncTask, no meta code is checked.
                    if (body == null) {
                        ErrorResult(RuntimeException("code=" + response.code() + ",message=" + response.message()))
                    } else {
                        Success(body)
                    }
                } catch (e: Exception) {
                    ErrorResult(e)
                }
            }
            // Kind 2 and the else branch make the same call.
            2 -> return manager.localSource.loadWorkout(name)
            else -> return manager.localSource.loadWorkout(name)
        }
    }
}
