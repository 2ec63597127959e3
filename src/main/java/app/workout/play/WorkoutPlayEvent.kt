package app.workout.play

import workout2.PlayIntent
import mvi.UiIntent

/**
 * What happens on the player page that the player's view model hears of (compose3.LambdaDispatcher kind 16: the action
 * info page opens over the player), each with the player intent it comes to: while the info page is open the workout pauses.
 */
enum class WorkoutPlayEvent(val intent: UiIntent) {
    ACTION_INFO_OPENED(PlayIntent.Pause),
}
