/*
 * Groups the chain, entry mode and parsed settings that an AvailablePrompt carries.
 */
package app.coroutine.state

data class TrustpilotResolvedConfig(
    val chain: PromptChain,
    val entryMode: PromptEntryMode,
    val prompt: TrustpilotPromptConfig,
)
