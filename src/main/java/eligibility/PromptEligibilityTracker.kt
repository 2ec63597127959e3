package eligibility

import app.review2.PromptSettings
import app.review2.TrustpilotEligibilitySnapshot

/**
 * The rating prompt's eligibility after a finished workout (feature WorkoutDoneFragment, once the workout is saved and the
 * page may prompt): a snapshot is made for the workout's completion percent, and when the settings' rule passes the
 * reporter is told that the user is eligible.
 */
class PromptEligibilityTracker(
    private val createSnapshot: suspend (Double) -> TrustpilotEligibilitySnapshot,
    private val settings: PromptSettings,
    private val reportEligible: () -> Unit,
) {
    suspend fun onWorkoutCompleted(completionPercent: Double) {
        if (settings.isEligible(createSnapshot(completionPercent))) {
            reportEligible()
        }
    }
}
