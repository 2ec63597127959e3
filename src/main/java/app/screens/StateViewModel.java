/*
 * Holds the boost detail screen state in a MutableStateFlow, starting from
 * BoostDetailScreenUiState(null, null, 11), and exposes it to readers only as a read-only
 * StateFlow.
 */
package app.screens;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateViewModel extends ViewModel {
    public final MutableStateFlow<BoostDetailScreenUiState> uiState;
    public final StateFlow<BoostDetailScreenUiState> uiStateFlow;

    public StateViewModel() {
        MutableStateFlow<BoostDetailScreenUiState> stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new BoostDetailScreenUiState(null, null, 11));
        this.uiState = stateFlow;
        this.uiStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
    }
}
