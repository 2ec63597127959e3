/*
 * Keeps workout configs and the workout scheme as JSON files in two cache folders. saveWorkout
 * writes a config, and loadWorkout and loadScheme read files back wrapped in Result. Reads go
 * through deserializers that require a top-level "workout" or "groups" key before the object
 * reaches a fresh Gson. Loads return any exception, such as a missing file or key, as ErrorResult
 * instead of throwing. Saves write to a temp file and then move it onto the target by rename.
 */
package life.enerjoy.justfit.workout.data.workout.source

import android.content.res.AssetManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.Gson
import com.google.gson.m_2
import com.google.gson.JsonElement
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Type
import java.util.UUID
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import pa.a_2
import workout.remote.WorkoutRemoteConfig
import activity.template.WorkoutScheme
import utils.AppUtils
import com.google.gson.b
import com.google.gson.d
import com.google.gson.j
import com.google.gson.l
import com.google.gson.m
import com.google.gson.a
import com.google.gson.reflect.TypeToken

class WorkoutLocalSource(
    private val assetManager: AssetManager,
    private val cacheFolder: File,
    private val schemeCacheFolder: File,
) {
    val assets: AssetManager get() = assetManager
    val schemeDir: File get() = schemeCacheFolder
    // Action details are cached beside the workouts: the source is given no other folder.
    val actionDir: File get() = cacheFolder

    private class StrictDeserializer : m_2<WorkoutRemoteConfig> {
        override fun a(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): WorkoutRemoteConfig {
            val jsonObject = json.m()

            // Only the key's presence is checked; its type and content are not.
            if (!jsonObject.a.containsKey("workout")) {
                throw JsonParseException("Parse remote workout config error! Missing required field: workout")
            }

            val gson = Gson()
            return gson.b(jsonObject, a_2<WorkoutRemoteConfig>(WorkoutRemoteConfig::class.java))
        }

    }

    private class StrictSchemeDeserializer : m_2<WorkoutScheme> {
        override fun a(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): WorkoutScheme {
            val jsonObject = json.m()

            if (!jsonObject.a.containsKey("groups")) {
                throw JsonParseException("Parse remote workout scheme error! Missing required field: groups")
            }

            val gson = Gson()
            return gson.b(jsonObject, a_2<WorkoutScheme>(WorkoutScheme::class.java))
        }

    }

    fun saveWorkout(
        config: WorkoutRemoteConfig,
        fileName: String
    ) {
        // The random UUID name keeps two saves from sharing a temp file. The temp file sits in
        // cacheFolder beside the target, so the final rename stays within one folder.
        val tmpFile = File(cacheFolder, "temp-${UUID.randomUUID()}")
        try {
            // The folder is created before FileWriter opens the temp file, so the first save into
            // a fresh cache can succeed.
            if (!cacheFolder.exists()) cacheFolder.mkdirs()
            val fileWriter = FileWriter(tmpFile)
            fileWriter.buffered().use {
                val gson = Gson()
                try {
                    gson.l(
                        config,
                        WorkoutRemoteConfig::class.java,
                        gson.j(it)
                    )
                } catch (e: IOException) {
                    // A write failure reaches the outer catch before the delete and rename run, so
                    // the previous cached file is left in place and saveWorkout returns normally.
                    throw JsonIOException(e)
                }
            }

            val fileToSave = File(cacheFolder, fileName)
            if (fileToSave.isFile && fileToSave.exists()) {
                fileToSave.delete()
            }
            tmpFile.renameTo(fileToSave)

        } catch (e: Exception) {
        } finally {
            // After a successful rename the temp path no longer exists and this delete does
            // nothing. After a failure it removes the partial temp file.
            tmpFile.delete()
        }
    }

    fun loadWorkout(fileName: String): Result<WorkoutRemoteConfig> {
        return try {
            // A missing file makes FileReader throw, and the catch below returns that exception as
            // ErrorResult.
            val result = FileReader(File(cacheFolder, fileName)).buffered().use {
                val gson = AppUtils.createGsonWithAdapter(
                    WorkoutRemoteConfig::class.java,
                    StrictDeserializer()
                )
                gson.d(
                    it,
                    a_2<WorkoutRemoteConfig>(WorkoutRemoteConfig::class.java))
            }
            // A null parse result becomes ErrorResult with a "null cache" RuntimeException, so
            // Success always carries a non-null config.
            result
                ?.let { Success(it) }
                ?: ErrorResult(RuntimeException("null cache"))
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    fun loadScheme(): Result<WorkoutScheme> {
        return try {
            // The scheme has one fixed name, workout.json, in schemeCacheFolder. Workouts instead
            // take a caller-given name in cacheFolder.
            val result = FileReader(File(schemeCacheFolder, "workout.json")).buffered().use {
                val gson = AppUtils.createGsonWithAdapter(
                    WorkoutScheme::class.java,
                    StrictSchemeDeserializer()
                )
                gson.d(
                    it,
                    a_2<WorkoutScheme>(WorkoutScheme::class.java))
            }

            result
                ?.let { Success(it) }
                ?: ErrorResult(RuntimeException("null cache"))

        } catch (e: Exception) {
            ErrorResult(e)

        }
    }
}
