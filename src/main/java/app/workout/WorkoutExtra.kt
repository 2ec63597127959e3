/*
 * Holds optional presentation and special-plan data nested inside a Workout, with getter functions
 * over the header fields.
 */
package app.workout

import com.google.gson.annotations.SerializedName


data class WorkoutExtra(
    @SerializedName("is_special_plan_workout") val isSpecialPlanWorkout: Boolean = false,
    @SerializedName("special_plan_workout_rounds") val specialPlanWorkoutRounds: Int = 1,
    @SerializedName("tags") val tagNames: List<String>? = null,
    @SerializedName("title") val titleText: String = "",
    @SerializedName("subtitle") val subtitleText: String = "",
    @SerializedName("description") val descriptionText: String = "",
) {
    // The workout list page's header (app.guide.ComposeLambda kind 27): its tags, title, subtitle and description.
    fun tags(): List<String>? = tagNames
    fun title(): String = titleText
    fun subtitle(): String = subtitleText
    fun description(): String = descriptionText
}
