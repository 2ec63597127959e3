package state

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * A view model's screen-state container (com.bumptech.glide.d_2.P(viewModel, initialState)): one
 * [StateHolder] that the screen reads as [holder] (WorkoutPlayer) or as [container]'s [stateFlow] and
 * [updateState] (PlanViewModel, PlanTabFragment). [owner] is the view model that keeps it.
 */
class StateContainer<S : UiState>(val owner: ViewModel, initial: S) {
    val holder = StateHolder(initial)

    val container: StateContainer<S> get() = this

    val stateFlow: StateFlow<S> get() = holder.state

    /** Replaces the state with [reducer] of the current one. */
    fun updateState(reducer: (S) -> S) = holder.update(reducer)
}
