/*
 * Models a workout, or a scheme that nests further Workout objects and sets, as Gson maps it
 * through the SerializedName keys, with a Kotlin default for every field. Computed members turn
 * the raw integers into ExerciseLevel and WorkoutType, build localization keys from the id when
 * none is given, and read the nested WorkoutExtra for special-plan status and round count. The
 * plain accessor functions expose the same fields to callers that call methods.
 */
package app.workout

import com.google.gson.annotations.SerializedName


data class Workout(
    @SerializedName("workout_extra") val workoutExtra: WorkoutExtra = WorkoutExtra(),
    @SerializedName("exercise_cal") val exerciseCal: Int = 0,
    @SerializedName("exercise_duration") val exerciseDuration: Int = 0,
    @SerializedName("exercise_equipments") val exerciseEquipmentInts: List<Int> = emptyList(),
    @SerializedName("exercise_level") val exerciseLevelInt: Int = 1,
    @SerializedName("exercise_parts") override val exerciseParts: List<Int> = emptyList(),
    @SerializedName("exercise_type") val exerciseTypeInt: Int = 2,
    @SerializedName("background_url") val backgroundUrl: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("description_parrot_key") val descriptionParrotKey: String = "",
    @SerializedName("entrance_url") val entranceUrl: String = "",
    @SerializedName("heat_level") val heatLevel: Int = 0,
    @SerializedName("id") val id: String = "",
    @SerializedName("lock") val lock: Boolean = false,
    @SerializedName("name") val name: String = "",
    @SerializedName("name_parrot_key") val nameParrotKey: String = "",
    @SerializedName("sets") val sets: List<WorkoutSet> = emptyList(),
    @SerializedName("scheme_name") val schemeName: String = "",
    @SerializedName("special_entrance_url") val specialEntranceUrl: String = "",
    @SerializedName("special_card_entrance_url") val specialCardEntranceUrl: String = "",
    @SerializedName("sub_count") val subCount: Int = 0,
    @SerializedName("tags") val tags: List<Int> = emptyList(),
    @SerializedName("type") val typeInt: Int = 1,
    @SerializedName("workouts") val workouts: List<Workout> = emptyList(),
) : ExerciseItem {
    // A scheme with neither sets nor sub-workouts has nothing to play (the repository treats it as a cache miss).
    fun isEmpty(): Boolean = sets.isEmpty() && workouts.isEmpty()
    // Unknown typeInt values also resolve to normal through type, so a workout with an unmapped
    // type and no sets counts as plain.
    val isPlainWorkout: Boolean
        get() = type == WorkoutType.normal && sets.isEmpty()
    val isSpecialPlan: Boolean
        get() = workoutExtra?.isSpecialPlanWorkout == true
    // Tagged 44, or one of the ids W001137..W001146
    val isSpecialWorkout: Boolean
        get() = tags.contains(44) || id in ((1137..1146).map { "W00$it" })
    // An explicit key wins; otherwise an id beginning with W yields a generated key, e.g. id
    // W001137 gives fnnf_service=workout_W001137_description, and any other id gives an empty
    // string. nameResolved below follows the same rule with the _name suffix.
    val descriptionResolved: String
        get() = descriptionParrotKey.ifEmpty { if (id.startsWith("W")) "fnnf_service=workout_${id}_description" else "" }
    val nameResolved: String
        get() = nameParrotKey.ifEmpty { if (id.startsWith("W")) "fnnf_service=workout_${id}_name" else "" }
    /** The name and its parrot key as the done page reads them (feature WorkoutDoneFragment.bindCompletionText). */
    fun displayName(): String = name
    /** The workout's fields as the player's prepare (WorkoutSuspendLambda kind 23) calls them; summary is the description. */
    fun id(): String = id
    fun sets(): List<WorkoutSet> = sets
    fun summary(): String = description
    // Returns the resolved key, so the result may be generated from the id rather than taken from
    // nameParrotKey.
    fun nameKey(): String = nameResolved
    // Reports 0 for workouts not flagged as special plans, even though WorkoutExtra defaults its
    // rounds to 1.
    val specialPlanRounds: Int
        get() = if (workoutExtra?.isSpecialPlanWorkout == true) workoutExtra.specialPlanWorkoutRounds else 0
    // An exerciseLevelInt that matches no ExerciseLevel value falls back to medium; type below
    // falls back to normal the same way.
    val exerciseLevel: ExerciseLevel
        get() = ExerciseLevel.values().find { it.value == exerciseLevelInt } ?: ExerciseLevel.medium
    val type: WorkoutType
        get() = WorkoutType.entries.find { it.value == typeInt } ?: WorkoutType.normal
}
