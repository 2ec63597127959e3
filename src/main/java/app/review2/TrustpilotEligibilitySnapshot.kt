/*
 * Carries every input of one Trustpilot eligibility check as immutable values, with the capture
 * time stored beside the last review prompt time.
 */
package app.review2

import app.coroutine.state.PromptResult

data class TrustpilotEligibilitySnapshot(
    val isEnglishLanguage: Boolean,
    val configResult: PromptResult,
    val isNetworkReachable: Boolean,
    val isLanvafen: Boolean,
    val completedTrainingCount: Int,
    val completionPercent: Double,
    val promptShown: Boolean,
    val lastAppStoreReviewPromptAtMillis: Long,
    val currentTimeMillis: Long,
)
