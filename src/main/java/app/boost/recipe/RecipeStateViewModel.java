/*
 * Keeps one recipe-set UI state in a mutable flow that starts with a default RecipeSetUiState, and
 * exposes it read-only as state.
 */
package app.boost.recipe;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecipeStateViewModel extends ViewModel {
    public final MutableStateFlow<RecipeSetUiState> _state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new RecipeSetUiState());
    public final StateFlow<RecipeSetUiState> state = kotlinx.coroutines.flow.FlowKt.asStateFlow(_state);
}
