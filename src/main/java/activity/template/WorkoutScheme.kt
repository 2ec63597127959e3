package activity.template

import com.google.gson.annotations.SerializedName

/**
 * The discovery tab's workout scheme (Configs/Workout.json, or the server's scheme answer): its
 * groups of workouts, as the scheme file lists them.
 */
data class WorkoutScheme(
    @SerializedName("groups")
    val content: List<Any?>?
) {
    /** The groups as compiled callers read them (MappingCollector's last kind). */
    @JvmName("contentOf")
    fun getContent(): List<Any?>? = content
}
