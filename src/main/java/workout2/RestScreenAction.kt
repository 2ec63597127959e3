package workout2

import mvi.UiIntent

/**
 * What the rest screen asks its timer (TimerViewModel.onIntent) to do: start a fresh rest, resume or pause it, skip it,
 * or add thirty seconds to it.
 */
sealed class RestScreenAction : UiIntent() {
    object Start : RestScreenAction()
    object Resume : RestScreenAction()
    object Pause : RestScreenAction()
    object Skip : RestScreenAction()
    object AddThirtySeconds : RestScreenAction()
}
