/*
 * Handles taps on the rest screen: type 0 extends the countdown by thirty seconds, and any other
 * type skips rest through the finish animation. Both ignore taps once rest has started or the
 * timer has finished. Both log the rest index and elapsed seconds only when a current rest action
 * exists.
 */
package app.workout.review

import android.view.View
import app.analytics.workout.WorkoutAnalytics
import databinding.FeedbackLayout
import workout2.RestScreenAction

class ReviewClickListener(
    private val owner: WorkoutRestFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 0) {
            if (owner.restStarted || owner.timerViewModel.finished) {
                return
            }
            val restAction = owner.currentRestAction
            if (restAction != null) {
                WorkoutAnalytics.trackRestAction(
                    restIndex = restAction.restIndex,
                    elapsedSeconds = owner.timerViewModel.countdownTimer.seconds,
                    actionType = "extend_30s",
                )
            }
            // The extension is sent as an intent to the timer view model.
            owner.timerViewModel.onIntent(RestScreenAction.AddThirtySeconds)
        } else {
            if (owner.restStarted || owner.timerViewModel.finished) {
                return
            }
            (owner.binding!! as FeedbackLayout).skipButton.isClickable = false
            val restAction = owner.currentRestAction
            if (restAction != null) {
                WorkoutAnalytics.trackRestAction(
                    restIndex = restAction.restIndex,
                    elapsedSeconds = owner.timerViewModel.countdownTimer.seconds,
                    actionType = "skip",
                )
            }
            owner.startFinishAnimation()
        }
    }
}
