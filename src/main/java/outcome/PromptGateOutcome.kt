package outcome

import app.coroutine.state.TrustpilotResolvedConfig

/** What the workout's rating-prompt gate (promptgate.ViewModelDelegate.evaluate) did: WorkoutActivity.showTrustpilotPrompt reads it. */
sealed interface PromptGateOutcome

/** No prompt was shown (not eligible, the prompt unavailable, the page may not prompt now, or no hosting activity in front). */
object NoPromptOutcome : PromptGateOutcome

/** The prompt was shown with this resolved config. */
class PromptShownOutcome(val config: TrustpilotResolvedConfig) : PromptGateOutcome
