/*
 * Simulates a click on the feedback layout's extend button for type 0, or on its skip button for
 * any other type.
 */
package app.workout.review

import databinding.FeedbackLayout

class ReviewBindingClickAction(
    private val owner: WorkoutRestFragment,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        if (type == 0) {
            (owner.binding!! as FeedbackLayout).extendButton.performClick()
        } else {
            (owner.binding!! as FeedbackLayout).skipButton.performClick()
        }
    }
}
