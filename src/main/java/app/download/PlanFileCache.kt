package app.download

import app.achievement.WorkoutPlanRepository
import app.activities.UserFileCache
import app.boost.BoostManager
import app.callbacks.FormatUtils
import app.coroutine.context.DelayUtils
import app.coroutine.context.DispatcherHolder
import app.coroutine4.EventLiveData
import app.plan.task.PlanSuspendTask
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.result.Success
import dispatch.IoDispatcher
import scheduling.ClockDefaults
import storage.openSharedPrefs
import workout3.WorkoutLoader
import java.io.File

// Caches MyPlanFile_<N>.json files in a per-program cache directory.
//   Existing complete files are reused; finished downloads are announced through downloadQueue.
class PlanFileCache() : PrefsHolder {
    companion object {
        private val baseContext = DelayUtils.newJob()
        private val dispatcher = DispatcherHolder.dispatcher
        val scope = DelayUtils.createScope(baseContext + IoDispatcher.dispatcher)
        var activeProgramId = ""
        /**
         * Carries program ids from syncProgramPlan and workout ids from fetchPlanIfMissing.
         */
        val downloadQueue = EventLiveData<String>(2)
        
        // Creates the program's cache directory if needed and returns the file inside it.
        fun planFile(programId: String, fileName: String): File {
            val file = UserFileCache.cacheFile(programId)
            // mkdir creates only the last directory level; its result is not checked.
            if (!file.exists()) {
                file.mkdir()
            }
            return File(file, fileName)
        }
        
        /**
         * Single-digit indices get an extra 0 in the prefix, the same rule tempPlanFileName uses.
         */
        fun planFileName(index: Int): String {
            val str: String
            if (index < 10) {
                str = "MyPlanFile_0"
            } else {
                str = "MyPlanFile_"
            }
            return FormatUtils.joinWithIndex(
                index = index,
                prefix = str,
                suffix = ".json"
            )
        }
        
        fun tempPlanFileName(index: Int): String {
            // The timestamp keeps temp names for the same index apart across calls, for example
            // index 3 gives MyPlanFile_03_temp_<millis>.json.
            val currentTimeMillis = System.currentTimeMillis()
            val builder: StringBuilder
            if (index < 10) {
                builder = StringBuilder("MyPlanFile_0")
            } else {
                builder = StringBuilder("MyPlanFile_")
            }
            val sb = builder
            sb.append(index)
            sb.append("_temp_")
            sb.append(currentTimeMillis)
            sb.append(".json")
            return sb.toString()
        }

        suspend fun fetchPlanIfMissing(programId: String, workoutId: String, index: Int) {
            // Any read error is swallowed and treated like a missing file, so it falls through to
            // a fresh download.
            try {
                val planFile = planFile(programId, planFileName(index))
                if (planFile.exists()) {
                    val content = planFile.readText(Charsets.UTF_8).trim()
                    // A cached file that looks like a whole JSON object is reused
                    if (!content.isNullOrEmpty() && content.startsWith("{") && content.endsWith("}")) {
                        return
                    }
                }
            } catch (_: Exception) {
            }

            // Fetch the workout, then write its plan file on the background dispatcher
            val result = WorkoutLoader.fetchWorkout(workoutId, 1, false)
            if (result is Success) {
                val dispatcher = DispatcherHolder.dispatcher
                val dispatcher2 = ClockDefaults.dispatcher
                // The task's result must be a Boolean, or this cast throws ClassCastException.
                val downloadSuccess = DelayUtils.withContext(
                    dispatcher2,
                    PlanSuspendTask(result, programId, index, null)
                ) as Boolean

                // On failure nothing is posted and no plan is rebuilt.
                if (downloadSuccess) {
                    val selectedPath = BoostManager.selectDefaultPath()
                    // Rebuild the plan when the downloaded program is the current one
                    if (selectedPath != null && selectedPath.path == WorkoutPlanRepository.currentUserId
                        && programId == WorkoutPlanRepository.currentProgramId) {
                        WorkoutPlanRepository.rebuildPlan(index, programId)
                    }

                    // This tells anything interested in watching this file that it's done downloading
                    downloadQueue.postValue(workoutId)
                }
            }
        }
    }
    
    /**
     * The store is opened again on every access.
     */
    override fun getPrefs(): SharedPrefs = openSharedPrefs("WSDownload")
}
