package app.review2

import app.config2.LoadState
import app.config2.RemoteConfigReader

/**
 * Tells the remote config that the user is eligible for the rating prompt (the prompt gates' reportPromptEligible):
 * sets the "trustpilot_prompt_eligible" attribute once the config has loaded, as TrustpilotPrompt.showPromptIfEligible
 * does; a failure to set it is swallowed.
 */
class PromptReporter {
    fun reportPromptEligible() {
        if (RemoteConfigReader.initializationState.value == LoadState.Success) {
            runCatching { RemoteConfigReader.setAttribute(true, "trustpilot_prompt_eligible") }
        }
    }
}
