package app.account.ui

import androidx.compose.runtime.MutableState

/** Shows or hides a screen's flag-driven part (app.animation.tasks.SuspendTask kind 1: the resend error message). */
fun MutableState<Boolean>.setVisibleFlag(visible: Boolean) {
    value = visible
}
