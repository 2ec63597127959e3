/*
 * Failure result of prompt resolution, naming the PromptFailure that stopped it.
 */
package app.coroutine.state

data class UnavailablePrompt(val failure: PromptFailure) : PromptResult {
    override fun toString(): String = "Unavailable(failure=$failure)"
}
