package workout.remote

import app.workout.Workout
import com.google.gson.annotations.SerializedName

data class WorkoutRemoteConfig(
    @SerializedName("meta") val meta: Meta,
    @SerializedName("data") val data: Data
) {
    /** The config's data as compiled callers read it (MappingCollector kind 5). */
    @JvmName("dataOf")
    fun getData(): Data = data

    /**
     * Same single "code" field as MetaInfo, but declared as a separate nested type.
     */
    data class Meta(
        @SerializedName("code") val code: Int
    )

    data class Data(
        @SerializedName("last_modify_time") val lastModifyTime: Long,
        @SerializedName("update") val update: Boolean,
        @SerializedName("workout") val workout: Workout
    ) {
        /** A fetch answers update = false (and no workout) while the stored one is current. */
        fun isValid(): Boolean = update

        @JvmName("workoutOf")
        fun getWorkout(): Workout = workout
    }
}
