package activity.template

import json.JsonName

/**
 * The discovery tab's workout scheme (Configs/Workout.json, or the server's scheme answer): its
 * groups of workouts, as the scheme file lists them.
 */
data class WorkoutScheme(
    @JsonName("groups")
    val content: List<Any?>?
) {
    /** The groups as compiled callers read them (MappingCollector's last kind). */
    @JvmName("contentOf")
    fun getContent(): List<Any?>? = content
}
