package app.workout.sync

import app.notify.ChangeNotifier
import app.result.Success
import com.google.gson.Gson
import java.io.File
import java.io.FileWriter
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import workout.remote.ActionRemoteInfo
import workout.remote.WorkoutRemoteConfig

/**
 * infoRef must hold a Success, because the casts throw otherwise. Kind 0 writes it to disk, kind 1
 * fills workoutCache, and other kinds fill typedWorkoutCache.
 */
class ConfigWriteLambda(
    private val kind: Int,
    private val fileName: String,
    private val manager: WorkoutRepository,
    private val infoRef: Ref.ObjectRef<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        when (kind) {
            0 -> {
                val source = manager.localSource
                val info = (infoRef.element as Success<*>).value as ActionRemoteInfo
                val dir = source.actionDir
                // Write to a temporary file first, then move it to the final name
                val tempFile = File(dir, "temp-" + UUID.randomUUID())
                try {
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    FileWriter(tempFile).buffered().use {
                        Gson().toJson(info, it)
                    }
                    // The result of renameTo is not checked. If it returns false, finally removes
                    // the temp file and any earlier file keeps its content.
                    tempFile.renameTo(File(dir, fileName))
                } catch (e: Exception) {
                    // A failed write keeps the previously cached file
                } finally {
                    tempFile.delete()
                }
            }
            1 -> {
                val tables = arrayOf(fileName)
                // Observers are notified with fileName only after the cache holds the new value.
                manager.workoutCache[fileName] = (infoRef.element as Success<*>).value as ActionRemoteInfo
                (manager.workoutState as ChangeNotifier).notifyChanged(tables)
            }
            else -> {
                manager.inFlightKeys.remove(fileName)
                val tables = arrayOf(fileName)
                manager.typedWorkoutCache[fileName] = (infoRef.element as Success<*>).value as WorkoutRemoteConfig
                (manager.workoutState as ChangeNotifier).notifyChanged(tables)
            }
        }
    }
}
