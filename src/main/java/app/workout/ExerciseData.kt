package app.workout

import json.JsonName

/**
 * This holds the same exercise fields as Action and WorkoutSet, but all are public and
 * exerciseLevel defaults to 2 rather than 1.
 */
data class ExerciseData(
    @JsonName("exercise_cal")
    val exerciseCal: Int = 0,
    @JsonName("exercise_duration")
    val exerciseDuration: Int = 0,
    @JsonName("exercise_equipments")
    val exerciseEquipments: List<Int> = emptyList(),
    @JsonName("exercise_level")
    val exerciseLevel: Int = 2,
    @JsonName("exercise_parts")
    override val exerciseParts: List<Int> = emptyList(),
    @JsonName("exercise_type")
    val exerciseType: Int = 2,
) : ExerciseItem {

    /**
     * The labels use the Int-suffixed names shown here, not the property names.
     */
    override fun toString(): String =
        "JfExerciseData(exerciseCal=$exerciseCal, exerciseDuration=$exerciseDuration, " +
            "exerciseEquipmentInts=$exerciseEquipments, exerciseLevelInt=$exerciseLevel, " +
            "exercisePartInts=$exerciseParts, exerciseTypeInt=$exerciseType)"
}
