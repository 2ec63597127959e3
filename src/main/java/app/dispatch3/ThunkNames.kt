package app.dispatch3

import app.compose3.WorkoutDoneShareFragment

/** Closes the share dialog (ThunkDispatcher 28): the dialog's own dismiss. */
internal fun WorkoutDoneShareFragment.close() = animateDismiss()
