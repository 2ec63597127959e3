/*
 * Success result of prompt resolution, carrying the resolved Trustpilot configuration.
 */
package app.coroutine.state

data class AvailablePrompt(val config: TrustpilotResolvedConfig) : PromptResult {
    override fun toString(): String = "Available(config=$config)"
}
