/*
 * Handles a change of NPS score: writes the new score into the view model, sorts it into a
 * priority band, empties the results when the band changes, and moves from the scoring step to the
 * detail step on the first pick.
 */
package app.nps2

import M0.*
import M0.d0_2
import androidx.compose.runtime.State
import app.common.DateUtils
import app.nps.NpsViewModel
import app.nps.NpsStep
import app.nps.ScorePriority
import app.util10.AppInstallInfo
import i3.b_2

class NpsRatingAction(
    val score: Int,
    val state: NpsViewModel,
    val currentScoreState: State<Int>
) : () -> Unit {
    override fun invoke() {
        // nothing to do if the score did not change
        if (score == currentScoreState.value) return

        val step = state.stepFlow
        val priority = state.priorityFlow
        val stateScore = state.scoreFlow

        // update state score
        stateScore.value = score

        // Example: a score of 10 or 9 gives High, 8 or 7 gives Mid, and 6 or below gives Low.
        val newPriority = when {
            score >= 9 -> ScorePriority.High
            score >= 7 -> ScorePriority.Mid
            else -> ScorePriority.Low
        }

        // Results are emptied only when the band changes, so moving from 9 to 10 stays High and
        // keeps them.
        if (priority.value != newPriority) {
            priority.value = newPriority
            state.resultsFlow.value = emptyList()
        }

        // Only a score picked while the step is still Scoring moves to ScoringDetail and runs the
        // event calls; later changes skip this block.
        if (step.value == NpsStep.Scoring) {
            step.value = NpsStep.ScoringDetail
            d0_2.u(
                "NPS_DetailPage_View",
                "name",
                mapOf(
                    "NPSPosition" to "MainPage",
                    "Retention_Day" to DateUtils.daysBetween(AppInstallInfo.getFirstInstallTime(), System.currentTimeMillis())
                ),
                "NPS_DetailPage_View"
            )
            b_2.A().a.b("event: " + "NPS_DetailPage_View")
        }
    }
}
