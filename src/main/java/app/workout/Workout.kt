package app.workout

import json.JsonName

/**
 * Every field has a default, so keys missing from the JSON keep these values.
 */
data class Workout(
    @JsonName("workout_extra") val workoutExtra: WorkoutExtra = WorkoutExtra(),
    @JsonName("exercise_cal") val exerciseCal: Int = 0,
    @JsonName("exercise_duration") val exerciseDuration: Int = 0,
    @JsonName("exercise_equipments") val exerciseEquipmentInts: List<Int> = emptyList(),
    @JsonName("exercise_level") val exerciseLevelInt: Int = 1,
    @JsonName("exercise_parts") override val exerciseParts: List<Int> = emptyList(),
    @JsonName("exercise_type") val exerciseTypeInt: Int = 2,
    @JsonName("background_url") val backgroundUrl: String = "",
    @JsonName("description") val description: String = "",
    @JsonName("description_parrot_key") val descriptionParrotKey: String = "",
    @JsonName("entrance_url") val entranceUrl: String = "",
    @JsonName("heat_level") val heatLevel: Int = 0,
    @JsonName("id") val id: String = "",
    @JsonName("lock") val lock: Boolean = false,
    @JsonName("name") val name: String = "",
    @JsonName("name_parrot_key") val nameParrotKey: String = "",
    @JsonName("sets") val sets: List<WorkoutSet> = emptyList(),
    @JsonName("scheme_name") val schemeName: String = "",
    @JsonName("special_entrance_url") val specialEntranceUrl: String = "",
    @JsonName("special_card_entrance_url") val specialCardEntranceUrl: String = "",
    @JsonName("sub_count") val subCount: Int = 0,
    @JsonName("tags") val tags: List<Int> = emptyList(),
    @JsonName("type") val typeInt: Int = 1,
    @JsonName("workouts") val workouts: List<Workout> = emptyList(),
) : ExerciseItem {
    // A scheme with neither sets nor sub-workouts has nothing to play (the repository treats it as a cache miss).
    fun isEmpty(): Boolean = sets.isEmpty() && workouts.isEmpty()
    val isPlainWorkout: Boolean
        get() = type == WorkoutType.normal && sets.isEmpty()
    val isSpecialPlan: Boolean
        get() = workoutExtra?.isSpecialPlanWorkout == true
    // Tagged 44, or one of the ids W001137..W001146
    val isSpecialWorkout: Boolean
        get() = tags.contains(44) || id in ((1137..1146).map { "W00$it" })
    // A non-empty parrot key wins; otherwise ids starting with W build one, e.g. W001137 gives
    // fnnf_service=workout_W001137_description, and other ids get an empty string.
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
    fun nameKey(): String = nameResolved
    // This is zero unless the workout is a special plan, so the extra's default of one round only
    // counts for special plans.
    val specialPlanRounds: Int
        get() = if (workoutExtra?.isSpecialPlanWorkout == true) workoutExtra.specialPlanWorkoutRounds else 0
    // Unmatched level codes fall back to medium.
    val exerciseLevel: ExerciseLevel
        get() = ExerciseLevel.values().find { it.value == exerciseLevelInt } ?: ExerciseLevel.medium
    // Unmatched type codes fall back to normal, so isPlainWorkout also holds for them.
    val type: WorkoutType
        get() = WorkoutType.entries.find { it.value == typeInt } ?: WorkoutType.normal
}
