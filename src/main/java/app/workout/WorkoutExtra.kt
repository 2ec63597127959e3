package app.workout

import json.JsonName

/**
 * Absent fields mean not a special plan, with one round.
 */
data class WorkoutExtra(
    @JsonName("is_special_plan_workout") val isSpecialPlanWorkout: Boolean = false,
    @JsonName("special_plan_workout_rounds") val specialPlanWorkoutRounds: Int = 1,
    @JsonName("tags") val tagNames: List<String>? = null,
    @JsonName("title") val titleText: String = "",
    @JsonName("subtitle") val subtitleText: String = "",
    @JsonName("description") val descriptionText: String = "",
) {
    // The workout list page's header (app.guide.ComposeLambda kind 27): its tags, title, subtitle and description.
    fun tags(): List<String>? = tagNames
    fun title(): String = titleText
    fun subtitle(): String = subtitleText
    fun description(): String = descriptionText
}
