package workout.remote

import app.workout.Workout
import serialization.JsonName

data class WorkoutRemoteConfig(
    @JsonName("meta") val meta: Meta,
    @JsonName("data") val data: Data
) {
    /** The config's data as compiled callers read it (MappingCollector kind 5). */
    @JvmName("dataOf")
    fun getData(): Data = data

    /**
     * Same single "code" field as MetaInfo, but declared as a separate nested type.
     */
    data class Meta(
        @JsonName("code") val code: Int
    )

    data class Data(
        @JsonName("last_modify_time") val lastModifyTime: Long,
        @JsonName("update") val update: Boolean,
        @JsonName("workout") val workout: Workout
    ) {
        /** A fetch answers update = false (and no workout) while the stored one is current. */
        fun isValid(): Boolean = update

        @JvmName("workoutOf")
        fun getWorkout(): Workout = workout
    }
}
