/*
 * Turns a tapped answer into changes to the prompt state, analytics events and an outcome that is
 * passed to the dialog's handleAction. Step 0 handles choosing an answer. On A1 it only records
 * the selection, and on B1 it reports the answer and then either moves to B2 or ends the prompt.
 * Any other step submits the A1 selection, moving to A2 for LoveIt and ending the prompt for
 * anything else. Only the paths that set terminated keep DismissOutcome; every other path ends in
 * StayOutcome.
 */
package app.review3

import app.review2.TrustpilotEvent

// Step 0 selects an answer, any other step submits the selected one
internal class PromptAnswerAction(
    private val dialog: TrustpilotPromptDialog,
    private val state: TrustpilotPromptState,
    private val step: Int,
) : (TrustpilotAnswer) -> Unit {
    override fun invoke(answer: TrustpilotAnswer) {
        // The prompt is dismissed only when this answer terminates it
        var outcome: PromptOutcome = DismissOutcome
        when (step) {
            0 -> {
                with(state) {
                    if (!terminated) {
                        when (currentScreen()) {
                            TrustpilotScreen.A1 -> {
                                // Tapping the already selected answer again changes nothing.
                                // Because add returns false for an answer already in the set,
                                // switching back and forth reports each answer at most once:
                                // LoveIt, NotReally, LoveIt gives two events.
                                if (selectedAnswer.value != answer) {
                                    selectedAnswer.value = answer
                                    if (reportedA1Answers.add(answer)) {
                                        viewState.report(
                                            if (answer == TrustpilotAnswer.LoveIt)
                                                TrustpilotEvent.A1Love
                                            else
                                                TrustpilotEvent.A1NotReally
                                        )
                                    }
                                }
                                outcome = StayOutcome
                            }
                            TrustpilotScreen.B1 -> {
                                viewState.report(
                                    if (answer == TrustpilotAnswer.LoveIt)
                                        TrustpilotEvent.B1Love
                                    else
                                        TrustpilotEvent.B1NotReally
                                )
                                // Any answer other than LoveIt ends the prompt, and outcome stays
                                // DismissOutcome, so the dialog closes.
                                if (answer != TrustpilotAnswer.LoveIt)
                                    terminated = true
                                else {
                                    screen.value = TrustpilotScreen.B2
                                    outcome = StayOutcome
                                }
                            }
                            // A2 and B2 show the review page, so an answer arriving there only
                            // keeps the dialog open.
                            TrustpilotScreen.A2,
                            TrustpilotScreen.B2 -> outcome = StayOutcome
                        }
                    } else
                        outcome = StayOutcome
                }
            }

            else -> {
                with(state) {
                    // A submit counts only while the prompt is live, on A1, and for the answer
                    // currently selected; anything else keeps the dialog as it is.
                    if (!terminated && currentScreen() == TrustpilotScreen.A1 && selectedAnswer.value == answer) {
                        viewState.report(TrustpilotEvent.A1Submit)
                        if (answer != TrustpilotAnswer.LoveIt)
                            terminated = true
                        else {
                            screen.value = TrustpilotScreen.A2
                            outcome = StayOutcome
                        }
                    } else
                        outcome = StayOutcome
                }
            }
        }
        dialog.handleAction(outcome)
    }
}
