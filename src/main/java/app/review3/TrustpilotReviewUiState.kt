package app.review3

import app.coroutine.state.PromptChain

/**
 * Carries only the prompt chain this screen belongs to.
 */
data class TrustpilotReviewUiState(
    val chain: PromptChain
)
