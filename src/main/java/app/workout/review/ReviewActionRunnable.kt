/*
 * Runs deferred rest-screen work as a lambda, and does nothing once the fragment's countdown or
 * rest key no longer match the ones captured at creation. Type 0 asks the workout view model to
 * show the target's rest screen. Any other type also requires that rest has not started and the
 * timer has not finished; it then clears the overlay, shows next-set info, prepares the timer and
 * shows a default rest screen.
 */
package app.workout.review

import workout2.RestScreenType
import workout2.WorkoutRestAction
import app.analytics.workout.WorkoutAnalytics

class ReviewActionRunnable(
    private val owner: WorkoutRestFragment,
    private val expectedToken: CountdownFrameLayout,
    private val target: WorkoutRestAction,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        if (type == 0) {
            // This is an identity check, so a replaced countdown cancels this callback even if the
            // new one compares equal.
            if (owner.currentCountdown !== expectedToken) {
                return
            }
            if (owner.currentRestKey != WorkoutRestFragment.restActionKey(target)) {
                return
            }
            val shouldShowVideoScreen = owner.workoutViewModel.showRestScreen(target)
            if (shouldShowVideoScreen) {
                WorkoutAnalytics.trackRestScreenShown(target)
            }
        } else {
            if (owner.currentCountdown !== expectedToken) {
                return
            }
            if (owner.currentRestKey != WorkoutRestFragment.restActionKey(target)) {
                return
            }
            if (owner.restStarted) {
                return
            }
            if (owner.timerViewModel.finished) {
                return
            }
            owner.removeOverlay()
            owner.showNextSetInfo(target)
            owner.timerViewModel.nextSetPreparation(
                action = target.action,
            )
            val defaultAction = target.copy(restScreenType = RestScreenType.Default, contentId = "default")
            if (owner.workoutViewModel.showRestScreen(defaultAction)) {
                WorkoutAnalytics.trackRestScreenShown(defaultAction)
            }
        }
    }
}
