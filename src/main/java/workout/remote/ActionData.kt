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
)
