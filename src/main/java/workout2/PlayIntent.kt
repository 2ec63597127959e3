package workout2

import mvi.UiIntent

/** The player's controls: skip, play or pause, next, previous, restart the exercise, pause. */
sealed class PlayIntent : UiIntent() {
    object Skip : PlayIntent()
    object TogglePlay : PlayIntent()
    object Next : PlayIntent()
    object Previous : PlayIntent()
    object RestartExercise : PlayIntent()
    object Pause : PlayIntent()
}
