/*
 * Keeps a Boolean flag and a set of selected ids. The flag starts false and is exposed read-only
 * through flagFlow. The set is emptied whenever the flag flips and when the view model is cleared.
 */
package app.screens;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.HashSet;

public final class SelectionViewModel extends ViewModel {
    public final MutableStateFlow flagState;
    public final StateFlow flagFlow;
    public final HashSet selectedIds;

    public SelectionViewModel() {
        MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.flagState = stateFlow;
        this.flagFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
        this.selectedIds = new HashSet();
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        this.selectedIds.clear();
    }

    /**
     * Clears the selection first, then flips the flag; for example, false becomes true. Calling it
     * twice returns the flag to false and leaves the selection empty.
     */
    public final void toggleFlag() {
        this.selectedIds.clear();
        MutableStateFlow mutableStateFlow = this.flagState;
        Boolean boolValueOf = Boolean.valueOf(!((Boolean) mutableStateFlow.getValue()).booleanValue());
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(boolValueOf);
    }
}
