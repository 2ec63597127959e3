package store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import state.UiState

/** A view model's screen state and the scope its work runs in (com.bumptech.glide.ComposeParcelUtils.createStateStore). */
class StateStore(initialState: UiState, val scope: CoroutineScope) {
    private val mutableState = MutableStateFlow(initialState)

    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /** Replaces the state with [transform] of the current one. */
    fun update(transform: (UiState) -> UiState) = mutableState.update(transform)
}
