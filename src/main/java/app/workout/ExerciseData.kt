/*
 * Carries the summary numbers of an exercise read from JSON (calories, duration, equipment ids,
 * level, part ids and type) and exposes the part ids through ExerciseItem.
 */
package app.workout

import com.google.gson.annotations.SerializedName


/**
 * All fields are public here, and exerciseLevel defaults to 2, while Action and WorkoutSet default
 * it to 1.
 */
data class ExerciseData(
    @SerializedName("exercise_cal")
    val exerciseCal: Int = 0,
    @SerializedName("exercise_duration")
    val exerciseDuration: Int = 0,
    @SerializedName("exercise_equipments")
    val exerciseEquipments: List<Int> = emptyList(),
    @SerializedName("exercise_level")
    val exerciseLevel: Int = 2,
    @SerializedName("exercise_parts")
    override val exerciseParts: List<Int> = emptyList(),
    @SerializedName("exercise_type")
    val exerciseType: Int = 2,
) : ExerciseItem {

    override fun toString(): String =
        "JfExerciseData(exerciseCal=$exerciseCal, exerciseDuration=$exerciseDuration, " +
            "exerciseEquipmentInts=$exerciseEquipments, exerciseLevelInt=$exerciseLevel, " +
            "exercisePartInts=$exerciseParts, exerciseTypeInt=$exerciseType)"
}
