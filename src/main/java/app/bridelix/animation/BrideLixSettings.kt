/*
 * Reads the first-workout settings from the remote account config and decides whether the
 * four-minute workout flow applies. The settings arrive as JSON strings under fixed keys, and Gson
 * parses them into maps. Every lookup reloads and reparses them; nothing is cached.
 * isFourMinWorkoutReady is the shared gate: it requires the four-minute type and a workout id for
 * the default path. Both shouldShowBrideLix and containsWorkoutId call it first.
 */
package app.bridelix.animation

import app.achievement.WorkoutPlanRepository
import app.boost.BoostManager
import app.config2.AccountS2sConfigManager
import com.google.gson.Gson

/**
 * First Workout Settings
 */
object BrideLixSettings {
    val gson = Gson()
    /**
     * Captures the generic Map type so Gson builds a map with its type arguments intact.
     */
    val settingsMapType = MapTypeToken().type
    
    /**
     * Load settings map from a key
     */
    fun loadSettings(key: String): Map<String, Any> {
        // The empty default means a missing key gives an empty map without a parse attempt.
        val settingsJson = AccountS2sConfigManager.getString("issue-a0uijiph6", key, "")
        if (settingsJson.isEmpty()) return emptyMap()
        
        return try {
            // Malformed JSON and a null result both fall back to an empty map, so callers never
            // see null or an exception.
            gson.fromJson<Map<String, Any>>(settingsJson, settingsMapType) ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }
    
    /**
     * Workout Type
     */
    fun getWorkoutType(): WorkoutType {
        val settings = loadSettings("first_workout_settings")
        val type = settings["first_workout_type"] as? String
        // A missing, non-string or unknown value falls back to PLAN_WORKOUT.
        return WorkoutType.values().find { it.value == type } ?: WorkoutType.PLAN_WORKOUT
    }
    
    /**
     * Entrance
     */
    fun getEntrance(): SelectionState {
        val settings = loadSettings("first_workout_settings")
        val ent = settings["in_app_entrance"] as? String
        // A missing or unmatched value falls back to NONE.
        return SelectionState.values().find { it.value == ent } ?: SelectionState.NONE
    }
    
    /**
     * Should Show First Workout
     */
    fun shouldShowBrideLix(): Boolean {
        // Returns true only if all four checks pass: the flow is ready, no plan workout is
        // completed, no workout player was entered, and the flow has not started.
        if (!isFourMinWorkoutReady()) {
            return false
        }
        
        if (WorkoutPlanRepository.getInstance().getCompletedCount() != 0) {
            return false
        }
        
        if (FourMinAlertManager.hasEnteredAnyWorkoutPlayer) {
            return false
        }
        
        if (FourMinAlertManager.hasBrideLixStarted()) {
            return false
        }
        
        return true
    }
    
    /**
     * Whether to emphasize start button
     */
    fun isEmphasizeStartButton(): Boolean {
        val stylesStr = AccountS2sConfigManager.getString("issue-a0uijiph6", "mainpage_style", "default")
        // Any value not listed, including the default, counts as not emphasized.
        val styles = SelectorRootLambda.values().find { it.value == stylesStr } ?: SelectorRootLambda.DEFAULT
        return styles == SelectorRootLambda.EMPHASIZE_START_BUTTON
    }
    
    /**
     * Check if contains first workout id
     */
    fun containsWorkoutId(workoutId: String): Boolean {
        if (!isFourMinWorkoutReady()) {
            return false
        }
        
        if (workoutId.isEmpty()) {
            return false
        }
        
        val pathWorkoutMap = loadSettings("path_to_workout_id_map")
        // Matches against the map's values, not its keys, so the workout id of any path counts.
        return pathWorkoutMap.values.any { it == workoutId }
    }
    
    /**
     * Check if the four-minute workout is configured for the default path
     */
    fun isFourMinWorkoutReady(): Boolean {
        if (getWorkoutType() != WorkoutType.FOUR_MIN_WORKOUT) {
            return false
        }
        
        val path = BoostManager.selectDefaultPath()
        // No default path, or a path without an id, means the flow is not ready.
        val pathId = path?.path ?: return false
        val workoutId = getWorkoutIdForPath(pathId)
        return workoutId != null
    }
    
    /**
     * Get Category For Path
     */
    fun getPathCategory(pathId: String): PathCategory {
        // Three fixed path ids map to their own categories; any other id is GENERAL.
        return when (pathId) {
            "SGALEO" -> PathCategory.HOME
            "SHSKQP" -> PathCategory.WALL
            "TSOABK" -> PathCategory.CHAIR
            else -> PathCategory.GENERAL
        }
    }
    
    /**
     * Get the workout id mapped to a path
     */
    fun getWorkoutIdForPath(pathId: String): String? {
        if (pathId.isEmpty()) return null
        
        val pathWorkoutMap = loadSettings("path_to_workout_id_map")
        // Gson reads JSON numbers as Double, so a numeric id is not a String and gives null, as
        // does an empty string.
        val workoutId = pathWorkoutMap[pathId] as? String
        return if (workoutId.isNullOrEmpty()) null else workoutId
    }
}
