package triggers

import app.dialog.DialogCallback
import ratealert.decision.AlertTiming
import ratealert.decision.DecisionDismissed
import ratealert.decision.RateAlertPolicy

/**
 * The rate alert's dialog-queue callback (RateAlertPolicy.decideAndShow; kind 6, the only one the code
 * makes). A shown alert counts as a show under the strategy that decided it: the new strategy's show
 * count (and the WorkoutDone timing's one show), or under the legacy rules the timing's own count. A
 * dialog that the queue drops is over without a show, so the result goes on to the caller as dismissed.
 */
class AlertTrigger(
    private val usesNewStrategy: Boolean,
    private val timing: AlertTiming,
    private val onDismiss: (Any?) -> Any?,
    private val kind: Int,
) : DialogCallback {

    override fun onSuccess() {
        if (usesNewStrategy) {
            RateAlertPolicy.rateAlertCount += 1
            if (timing == AlertTiming.WorkoutDone) {
                RateAlertPolicy.isWorkoutFirstDoneTimingShown = true
            }
        } else {
            RateAlertPolicy.setTimingAlertCount(timing, RateAlertPolicy.getTimingAlertCount(timing) + 1)
        }
    }

    override fun onFailure() {
        onDismiss.invoke(DecisionDismissed)
    }
}
