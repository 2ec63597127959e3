package workout.remote

import com.google.gson.annotations.SerializedName

data class ActionData(
    @SerializedName("action_feeling") val actionFeeling: List<String>,
    @SerializedName("action_feeling_parrot_key") val actionFeelingParrotKey: String?,
    @SerializedName("action_id") val actionId: String,
    @SerializedName("action_steps") val actionSteps: List<String>,
    @SerializedName("action_steps_parrot_key") val actionStepsParrotKey: String?,
    @SerializedName("breath_rhythm") val breathRhythm: List<String>,
    @SerializedName("breath_rhythm_parrot_key") val breathRhythmParrotKey: String?,
    @SerializedName("common_mistakes") val commonMistakes: List<String>,
    @SerializedName("common_mistakes_parrot_key") val commonMistakesParrotKey: String?
) {
    /*
     * The action-info sheet's four sections in its order (app.guide3.PlanSettingsCoroutine; workout.ActionDetail shows
     * the same order under the same titles): steps, breathing, common mistakes, feeling. A section's remote texts are
     * looked up under its parrot key; its own list is the fallback.
     */
    val section1Key: String? get() = actionStepsParrotKey
    val section1Default: List<String> get() = actionSteps
    val section2Key: String? get() = breathRhythmParrotKey
    val section2Default: List<String> get() = breathRhythm
    val section3Key: String? get() = commonMistakesParrotKey
    val section3Default: List<String> get() = commonMistakes
    val section4Key: String? get() = actionFeelingParrotKey
    val section4Default: List<String> get() = actionFeeling
}
