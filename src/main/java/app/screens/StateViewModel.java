package app.screens;

import androidx.lifecycle.ViewModel;

import coroutines.FlowBuilder;
import coroutines.FlowWrapper;
import coroutines.MutableStateFlow;

/**
 * Holds the boost detail screen state. The flow starts from a BoostDetailScreenUiState with both
 * leading arguments null. uiStateFlow wraps the same flow, so every update to uiState shows there.
 */
public final class StateViewModel extends ViewModel {
    public final MutableStateFlow uiState;
    public final FlowWrapper uiStateFlow;

    public StateViewModel() {
        MutableStateFlow stateFlow = FlowBuilder.mutableStateFlow(new BoostDetailScreenUiState(null, null, 11));
        this.uiState = stateFlow;
        this.uiStateFlow = new FlowWrapper(stateFlow);
    }
}
