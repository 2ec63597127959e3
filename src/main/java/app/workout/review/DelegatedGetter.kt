/*
 * Picks, by delegate index, the feedback, countdown or player state from the fragment's timer
 * state; any other index returns the fragment itself.
 */
package app.workout.review

class DelegatedGetter(val field: RestFragment, val delegate: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (delegate) {
            0 -> field.requireTimerState().getFeedbackState()
            1 -> field.requireTimerState().getCountdownState()
            2 -> field.requireTimerState().getPlayerState()
            else -> field
        }
    }
}
