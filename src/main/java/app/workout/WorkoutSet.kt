package app.workout

import json.JsonName

data class WorkoutSet(
    @JsonName("set_extra")
    private val setExtra: SetExtra = SetExtra(),
    @JsonName("exercise_cal")
    private val exerciseCal: Int = 0,
    @JsonName("exercise_duration")
    private val exerciseDuration: Int = 0,
    @JsonName("exercise_equipments")
    private val exerciseEquipments: List<Int> = emptyList(),
    @JsonName("exercise_level")
    private val exerciseLevel: Int = 1,
    @JsonName("exercise_parts")
    override val exerciseParts: List<Int> = emptyList(),
    @JsonName("exercise_type")
    private val exerciseType: Int = 2,
    @JsonName("actions")
    val actions: List<Action> = emptyList(),
    @JsonName("id")
    private val id: String = "",
    @JsonName("name")
    private val name: String = "",
    @JsonName("repeat_count")
    val repeatCount: Int = 1,
    @JsonName("temporary")
    private val temporary: Boolean = false,
    @JsonName("type")
    private val type: Int = 2
) : ExerciseItem {

    /**
     * A type value with no matching SetType becomes SetType.exercise. The stored default type is
     * 2, not a SetType constant.
     */
    val setType: SetType get() = SetType.values().find { it.value == type } ?: SetType.exercise

    /** The set's rounds and actions as the player's prepare (WorkoutSuspendLambda kind 23) calls them. */
    fun repeatCount(): Int = repeatCount
    fun actions(): List<Action> = actions

    /**
     * Each nested action prints its full Action string, so the output grows with the actions list.
     */
    override fun toString(): String =
        "JfSet(setExtra=$setExtra, exerciseCal=$exerciseCal, exerciseDuration=$exerciseDuration, " +
            "exerciseEquipmentInts=$exerciseEquipments, exerciseLevelInt=$exerciseLevel, " +
            "exercisePartInts=$exerciseParts, exerciseTypeInt=$exerciseType, actions=$actions, id=$id, " +
            "name=$name, repeatCount=$repeatCount, temporary=$temporary, typeInt=$type)"
}
