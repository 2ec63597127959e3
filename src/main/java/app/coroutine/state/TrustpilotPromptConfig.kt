/*
 * Trustpilot prompt settings, as produced by SharedUtils.parseConfig from the config string.
 */
package app.coroutine.state

data class TrustpilotPromptConfig(
    val enabled: Boolean,
    val excludedPathIds: List<*>,
    val matureUserMinCompletedTrainingCount: Double,
    val minTrainingProgressPercent: Double,
    val minDaysSinceAppStoreReviewPrompt: Double,
)
