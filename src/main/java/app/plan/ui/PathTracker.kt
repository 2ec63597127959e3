/*
 * Decides whether a plan day belongs to a male-themed path for a VIP user and, if so, logs
 * analytics events for lesson progress and shares. resolveMalePath is the common gate: trackShare
 * calls it after checking its own switch, and trackLessonProgress calls it unless it is given an
 * explicit override. The theme is read from a remote JSON config on each check. A shared
 * preferences store keeps the once-only event flags and the first program id seen for each path.
 */
package app.plan.ui

import app.boost.BoostManager
import app.config2.AccountS2sConfigManager
import app.database.DatabaseAccess
import app.guide4.AppLogger
import app.main.ui.PremiumState
import app.preferences.SharedPrefs
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import org.json.JSONObject

object PathTracker {
    // Switches for this tracker module.
    var enabled: Boolean = false
    /**
     * Only trackShare reads this; resolveMalePath reads enabled whenever no override is passed.
     */
    var shareEnabled: Boolean = false

    /**
     * Created on first use without locking; holds the once-only progress flags and the per-path
     * program ids.
     */
    val eventStore by lazy(LazyThreadSafetyMode.NONE) { SharedPrefs("PathTracker") }

    fun getConfigJson(key: String): JSONObject {
        val raw = AccountS2sConfigManager.getString("issue-a003thmfz", key, "")
        // Text that does not parse as a JSON object gives an empty object, so the callers' opt
        // lookups simply miss.
        return runCatching { JSONObject(raw) }.getOrDefault(JSONObject())
    }

    fun resolveMalePath(day: Int?, onlyNewDays: Boolean = true, enabledOverride: Boolean? = null): Pair<String, Int>? {
        // An override replaces the enabled switch for this call only, and a null day always yields
        // null.
        if ((enabledOverride ?: enabled) && day != null) {
            if (day in 1..28 && PremiumState.isVip()) {
                val path = BoostManager.selectDefaultPath()?.path
                if (path != null) {
                    if (onlyNewDays) {
                        val plan: RoomWSPlan? = DatabaseAccess.findPlan(path)
                        // With onlyNewDays, days the stored plan has already finished are skipped,
                        // and a missing plan counts as 0 finished days. For example, with
                        // finishDays 5, day 5 gives null and day 6 goes on.
                        if (day <= (plan?.finishDays ?: 0)) return null
                    }
                    if (isMaleTheme(path)) return path to day
                }
            }
        }
        return null
    }

    fun isMaleTheme(path: String): Boolean {
        // The config is fetched and parsed again on every call: once here, and once more when the
        // path misses the map.
        val themeMap = getConfigJson("image_theme_config").optJSONObject("path_theme_map")
        val themes: Map<String, String> = if (themeMap == null) {
            emptyMap()
        } else {
            themeMap.keys().asSequence().associateWith { key -> themeMap.optString(key) }
        }
        val theme = themes[path]
            ?: getConfigJson("image_theme_config").optString("default_theme", "female")
        return theme.equals("male", ignoreCase = true)
    }

    fun trackLessonProgress(day: Int?, workoutId: String, progress: Float, enabledOverride: Boolean?) {
        val resolved: Pair<String, Int>
        // A non-null override bypasses resolveMalePath, so only the day range and a default path
        // are checked, not VIP status, finished days or theme.
        if (enabledOverride != null) {
            if (!enabledOverride) return
            val programDay = day!!
            if (programDay !in 1..28) return
            val path = BoostManager.selectDefaultPath()?.path ?: return
            resolved = path to programDay
        } else {
            resolved = resolveMalePath(day) ?: return
        }
        val (path, programDay) = resolved
        if (workoutId.isBlank()) return

        // Thresholds are checked independently, so one call at 0.85 fires all three events. Each
        // one still goes out at most once per path and day.
        if (progress >= 0.4f) sendLessonProgressOnce(programDay, 40, "path_male_home_lesson_progress_40", path, workoutId)
        if (progress >= 0.6f) sendLessonProgressOnce(programDay, 60, "path_male_home_lesson_progress_60", path, workoutId)
        if (progress >= 0.8f) sendLessonProgressOnce(programDay, 80, "path_male_home_lesson_progress_80", path, workoutId)
    }

    fun sendLessonProgressOnce(day: Int, progress: Int, eventName: String, path: String, workoutId: String) {
        // The key leaves out workoutId, so a second workout on the same path and day does not send
        // a threshold event again.
        val key = "male_path_ap_event.$path.$day.$eventName"
        if (eventStore.getBoolean(key, false)) return
        // The flag is stored before the event is logged; any later call with the same key returns
        // at the check above.
        eventStore.putBoolean(key, true)
        AppLogger.logEvent("path_male_home_lesson_progress", buildEventParams(day, workoutId) + ("progress" to progress))
    }

    fun trackShare(day: Int?, workoutId: String?, shareSource: String) {
        if (!shareEnabled) return
        // onlyNewDays is false here, so shares from days the plan has already finished are still
        // counted.
        val (_, programDay) = resolveMalePath(day, false) ?: return
        val params = mutableMapOf<String, Any>("share_source" to shareSource)
        // Only completion_page shares carry day and workout_id, and they are dropped entirely when
        // the id is null or blank; other sources log only share_source.
        if (shareSource == "completion_page") {
            val id = workoutId?.takeIf { it.isNotBlank() } ?: return
            params["day"] = programDay
            params["workout_id"] = id
        }
        AppLogger.logEvent("path_male_home_share", params)
    }

    /**
     * The program that the path was first started with: the first call for a path keeps [programId]
     * in the event store, and later calls give it back, so a changed default program does not
     * swap the plan of a path under way.
     */
    fun getProgramIdForPath(path: String, programId: String): String {
        val key = "path_program_id.$path"
        val tracked = eventStore.getString(key, null)
        if (!tracked.isNullOrEmpty()) return tracked
        eventStore.putString(key, programId)
        return programId
    }

    /**
     * Base parameters for progress events; sendLessonProgressOnce adds the progress percentage,
     * such as 40, to them.
     */
    fun buildEventParams(day: Int, workoutId: String): Map<String, Any> =
        mapOf("day" to day, "workout_id" to workoutId)
}
