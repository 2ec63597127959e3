package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Holds a screen's [UiState]: [state] is what the screen collects, [update] the one way to change it. */
class StateHolder<S : UiState>(initial: S) {
    private val mutableState = MutableStateFlow(initial)

    val state: StateFlow<S> = mutableState.asStateFlow()

    /** Replaces the state with [transform] of the current one, atomically against other updates. */
    fun update(transform: (S) -> S) = mutableState.update(transform)
}
