/*
 * Pairs the prompt chain with the answer picked so far, which is null until one is chosen.
 */
package app.review3

import app.coroutine.state.PromptChain

data class TrustpilotGateUiState(
    val chain: PromptChain,
    val selectedAnswer: TrustpilotAnswer?
)
