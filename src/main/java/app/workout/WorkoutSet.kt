/*
 * Models one workout set read from JSON: its summary numbers, its ordered actions and how many
 * rounds to repeat them. Only exerciseParts, actions, repeatCount and the derived setType are
 * readable from outside; the raw type code stays private.
 */
package app.workout

import com.google.gson.annotations.SerializedName


data class WorkoutSet(
    @SerializedName("set_extra")
    private val setExtra: SetExtra = SetExtra(),
    @SerializedName("exercise_cal")
    private val exerciseCal: Int = 0,
    @SerializedName("exercise_duration")
    private val exerciseDuration: Int = 0,
    @SerializedName("exercise_equipments")
    private val exerciseEquipments: List<Int> = emptyList(),
    @SerializedName("exercise_level")
    private val exerciseLevel: Int = 1,
    @SerializedName("exercise_parts")
    override val exerciseParts: List<Int> = emptyList(),
    @SerializedName("exercise_type")
    private val exerciseType: Int = 2,
    @SerializedName("actions")
    val actions: List<Action> = emptyList(),
    @SerializedName("id")
    private val id: String = "",
    @SerializedName("name")
    private val name: String = "",
    @SerializedName("repeat_count")
    val repeatCount: Int = 1,
    @SerializedName("temporary")
    private val temporary: Boolean = false,
    @SerializedName("type")
    private val type: Int = 2
) : ExerciseItem {

    /**
     * Searches SetType on every read for the entry whose value equals the raw type; a code that
     * matches no entry falls back to SetType.exercise, and values() builds a fresh array on each
     * call.
     */
    val setType: SetType get() = SetType.values().find { it.value == type } ?: SetType.exercise

    /** The set's rounds and actions as the player's prepare (WorkoutSuspendLambda kind 23) calls them. */
    fun repeatCount(): Int = repeatCount
    /**
     * Returns the same list held by the set, in its deserialized order.
     */
    fun actions(): List<Action> = actions

    /**
     * Prints every field, including the private ones, under the JfSet prefix, and each action
     * appears through its own toString.
     */
    override fun toString(): String =
        "JfSet(setExtra=$setExtra, exerciseCal=$exerciseCal, exerciseDuration=$exerciseDuration, " +
            "exerciseEquipmentInts=$exerciseEquipments, exerciseLevelInt=$exerciseLevel, " +
            "exercisePartInts=$exerciseParts, exerciseTypeInt=$exerciseType, actions=$actions, id=$id, " +
            "name=$name, repeatCount=$repeatCount, temporary=$temporary, typeInt=$type)"
}
