package app.ui.callbacks

import workout.WorkoutViewModel

// The done page's state as its rate-alert callback (SwitchingFunction1 kind 10) sets it.

/** The done page's completion state (the one "finished" flag the done page's view model holds). */
val WorkoutViewModel.uiState: WorkoutViewModel.CompletionState
    get() = completionState

/** Setting true finishes it; it never goes back to unfinished. */
var WorkoutViewModel.CompletionState.finished: Boolean
    get() = isFinished()
    set(value) {
        if (value) finish()
    }
