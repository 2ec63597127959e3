package app.review3

import app.review2.TrustpilotEvent

/**
 * The prompt's buttons: step 0 closes the answer screen (A1/B1), step 1 opens the review from the
 * review screen (A2/B2), any other step closes the review screen. Each press ends the prompt and
 * reports the screen's close; a press after the prompt has ended keeps it as it is.
 */
internal class PromptClickAction(
    private val dialog: TrustpilotPromptDialog,
    private val state: TrustpilotPromptState,
    private val step: Int,
) : () -> Unit {
    override fun invoke() {
        var outcome: PromptOutcome = StayOutcome
        with(state) {
            if (!terminated) {
                terminated = true
                val screen = currentScreen()
                if (step == 1) {
                    outcome = OpenReviewOutcome
                } else {
                    viewState.report(
                        when (screen) {
                            TrustpilotScreen.A1 -> TrustpilotEvent.A1Close
                            TrustpilotScreen.B1 -> TrustpilotEvent.B1Close
                            TrustpilotScreen.A2 -> TrustpilotEvent.A2Close
                            TrustpilotScreen.B2 -> TrustpilotEvent.B2Close
                        }
                    )
                    outcome = DismissOutcome
                }
            }
        }
        dialog.handleAction(outcome)
    }
}
