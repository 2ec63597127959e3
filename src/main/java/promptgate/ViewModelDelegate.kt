package promptgate

import androidx.fragment.app.FragmentActivity
import app.coroutine.state.AvailablePrompt
import app.review2.PromptSettings
import app.review2.TrustpilotEligibilitySnapshot
import app.review3.newInstance
import app.deeplink.AutoLoginManager as DeepLinkPendingTracker
import outcome.NoPromptOutcome
import outcome.PromptGateOutcome
import outcome.PromptShownOutcome

/**
 * The workout's rating-prompt gate (WorkoutActivity.showTrustpilotPrompt): a snapshot is made for the workout's progress;
 * when the settings' rule passes, the reporter is told the user is eligible, and the prompt (the snapshot's resolved config)
 * is shown - only while [evaluate]'s mayShow answers true and the activity in front passes its isHost check - in that
 * activity as the TrustpilotPromptDialog that continues the workout on close; [onShown] then runs.
 */
class ViewModelDelegate(
    private val createSnapshot: suspend (Double) -> TrustpilotEligibilitySnapshot,
    private val settings: PromptSettings,
    private val reportEligible: () -> Unit,
    private val onShown: () -> Any?,
) {
    /** The compiled call's form: the trailing Int is its default-argument mask; every argument is passed. */
    constructor(
        createSnapshot: suspend (Double) -> TrustpilotEligibilitySnapshot,
        settings: PromptSettings,
        reportEligible: () -> Unit,
        onShown: () -> Any?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(createSnapshot, settings, reportEligible, onShown)

    suspend fun evaluate(progress: Double, mayShow: () -> Any?, isHost: (Any?) -> Any?): PromptGateOutcome {
        val snapshot = createSnapshot(progress)
        if (!settings.isEligible(snapshot)) return NoPromptOutcome
        reportEligible()
        val config = (snapshot.configResult as? AvailablePrompt)?.config ?: return NoPromptOutcome
        if (mayShow() != true) return NoPromptOutcome
        val activity = DeepLinkPendingTracker.resumedActivity?.get() as? FragmentActivity ?: return NoPromptOutcome
        if (isHost(activity) != true) return NoPromptOutcome
        newInstance(config, true).show(activity.supportFragmentManager, "TrustpilotPromptDialog")
        onShown()
        return PromptShownOutcome(config)
    }
}
