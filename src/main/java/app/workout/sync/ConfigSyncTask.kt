/*
 * Runs one of four jobs on the workout repository, chosen by kind. Kind 0 loads the cached scheme,
 * or the bundled asset if that fails, and posts the result to the main thread. It then asks the
 * remote content API for a newer scheme. If the reply flags an update, it posts the reply and
 * writes its scheme to disk. Kind 1 reads any downloaded activity template and starts a fresh
 * download. Kind 2 either notifies watchers of the template change or re-arms the template flag.
 * Every other kind runs onWorkoutChanged. The atomic flags templateState and workoutObserverActive
 * make kind 1 and the last branch proceed only once for each time their flag is set to true.
 */
package app.workout.sync

import activity.template.WorkoutScheme
import app.sync.pipeline.TaskRunnable
import app.log.LoggerHolder
import app.config3.TagLogger
import app.mainthread.MainThreadHelper
import app.notify.ChangeNotifier
import app.result.ErrorResult
import app.result.Success
import callback.SourceCallback
import com.google.gson.Gson
import download.Downloader
import java.io.File
import java.io.FileWriter
import java.util.UUID
import life.enerjoy.justfit.workout.data.workout.source.ActivityTemplateDownloadSource
import workout.remote.WorkoutSchemeRemoteConfig

/**
 * Any kind other than 0, 1 or 2 takes the workoutObserverActive branch in run.
 */
class ConfigSyncTask(
    private val manager: WorkoutRepository,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val source = manager.localSource
                // Only an ErrorResult here triggers the asset fallback; a Success is used as
                // loaded.
                var result = source.loadScheme()
                if (result is ErrorResult) {
                    // Fall back to the scheme bundled in the assets
                    result = try {
                        if (TagLogger.enabled) {
                            LoggerHolder.instance
                        }
                        // A missing asset or unparsable JSON is caught below, so the fallback
                        // yields a Success or an ErrorResult rather than throwing.
                        source.assets.open("Configs/Workout.json").bufferedReader().use {
                            Success(Gson().fromJson(it, WorkoutScheme::class.java))
                        }
                    } catch (e: Exception) {
                        ErrorResult(e)
                    }
                }
                if (TagLogger.enabled) {
                    LoggerHolder.instance
                    result.toString()
                }
                val tables = arrayOf("UPDATE_WORK_OUT")
                // The local or bundled result is posted before the network call, so the main
                // thread gets a scheme without waiting on the server.
                MainThreadHelper.handler.post(TaskRunnable(result, manager, tables, 1))

                val remoteSource = manager.remoteSource
                // Reads 0 until a remote scheme has been saved successfully, since only the save
                // path below writes this key.
                val lastUpdateTime = manager.getPrefs().getLong("lastSchemeUpdateTime", 0L)
                val schemeRemoteRes = try {
                    val params = mapOf(
                        "specified_scheme_name" to "DiscoveryTab_Android",
                        "current_scheme_name" to "DiscoveryTab_Android",
                        "update_time" to lastUpdateTime,
                    )
                    // execute() blocks this thread until the response arrives; network errors end
                    // up in the catch as an ErrorResult.
                    val response = remoteSource.contentApi.getSchemeResourceData(remoteSource.json(params)).execute()
                    val body = response.body()
                    // A reply with HTTP 200 but meta.code 500 fails here, and its message reads
                    // "code=200,...", because it reports the HTTP status rather than meta.code.
                    if (body != null && body.meta.code == 200) {
                        Success(body)
                    } else {
                        ErrorResult(RuntimeException("code=" + response.code() + ",message=" + response.message()))
                    }
                } catch (e: Exception) {
                    ErrorResult(e)
                }
                if (schemeRemoteRes is Success) {
                    val remote = schemeRemoteRes.value as WorkoutSchemeRemoteConfig
                    // When update is false, nothing is posted or written, and lastSchemeUpdateTime
                    // stays unchanged.
                    if (remote.data.update) {
                        // The remote result is posted with tag 2 before the file write, so
                        // observers do not wait on disk I/O.
                        MainThreadHelper.handler.post(TaskRunnable(manager, schemeRemoteRes, tables, 2))
                        val config = remote.data.scheme
                        val dir = source.schemeDir
                        // Write to a temporary file first, then move it over the cached scheme
                        val tempFile = File(dir, "temp-" + UUID.randomUUID())
                        var saved = false
                        try {
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }
                            FileWriter(tempFile).buffered().use {
                                Gson().toJson(config, it)
                            }
                            val target = File(dir, "workout.json")
                            // An existing target is removed first because File.renameTo may fail
                            // on some platforms when the destination exists.
                            if (target.isFile && target.exists()) {
                                target.delete()
                            }
                            // saved is true only if the rename succeeds; any exception before this
                            // leaves it false.
                            saved = tempFile.renameTo(target)
                        } catch (e: Exception) {
                            // A failed write keeps the previously cached scheme
                        } finally {
                            // After a successful rename this has nothing to delete; after a
                            // failure it removes the leftover temp file.
                            tempFile.delete()
                        }
                        // The update time is stored only when the file write succeeded.
                        if (saved) {
                            manager.getPrefs().putLong("lastSchemeUpdateTime", remote.data.updateTime)
                        }
                    }
                }
            }
            1 -> {
                // The flag moves from true to false here, so concurrent runs proceed once; kind 2
                // sets it back to true when no invalidation observer exists.
                if (manager.templateState.compareAndSet(true, false)) {
                    manager.queryExecutor.execute(manager.onTemplateChanged)
                    val source = manager.activityTemplateSource
                    // This is the same path the download below writes to, so a previously
                    // downloaded template is loaded first.
                    val templateFile = File(MainThreadHelper.appContext().filesDir.absolutePath + "/config/ActivityTemplate")
                        .takeIf { it.exists() && it.isFile }
                    if (templateFile != null) {
                        if (TagLogger.enabled) {
                            LoggerHolder.instance
                        }
                        // Loading the existing file before the download starts lets the source
                        // show the old template at once.
                        val template = ActivityTemplateDownloadSource.readActivityTemplate(templateFile)
                        source.onTemplateLoaded(template)
                    }
                    // The observer is registered before the download starts, so this download's
                    // state changes reach source.templateObserver.
                    Downloader.downloadState.observeForever(source.templateObserver)
                    // The stored ETag goes with the request, and the result is reported through
                    // SourceCallback with tag 2.
                    Downloader.download(
                        source.templateUrl,
                        MainThreadHelper.appContext().filesDir.absolutePath + "/config/ActivityTemplate",
                        source.downloadETag,
                        SourceCallback(source, 2),
                    )
                }
            }
            2 -> {
                val ctx = arrayOf("UPDATE_ACTIVITY_TEMPLATE")
                // With an observer present, watchers get UPDATE_ACTIVITY_TEMPLATE. Without one,
                // templateState goes back to true so the next kind 1 run reloads.
                if (manager.invalidationObserver != null) {
                    (manager.workoutState as ChangeNotifier).notifyChanged(ctx)
                } else {
                    manager.templateState.compareAndSet(false, true)
                }
            }
            else -> {
                // Like kind 1, this compareAndSet lets onWorkoutChanged be queued once per time
                // workoutObserverActive is set.
                if (manager.workoutObserverActive.compareAndSet(true, false)) {
                    manager.queryExecutor.execute(manager.onWorkoutChanged)
                }
            }
        }
    }
}
