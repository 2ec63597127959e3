package workout.remote

import serialization.JsonName

data class ActionData(
    @JsonName("action_feeling") val actionFeeling: List<String>,
    @JsonName("action_feeling_parrot_key") val actionFeelingParrotKey: String?,
    @JsonName("action_id") val actionId: String,
    @JsonName("action_steps") val actionSteps: List<String>,
    @JsonName("action_steps_parrot_key") val actionStepsParrotKey: String?,
    @JsonName("breath_rhythm") val breathRhythm: List<String>,
    @JsonName("breath_rhythm_parrot_key") val breathRhythmParrotKey: String?,
    @JsonName("common_mistakes") val commonMistakes: List<String>,
    @JsonName("common_mistakes_parrot_key") val commonMistakesParrotKey: String?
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
