/*
 * Keeps the home screen's state in a flow that starts as an empty list. It listens to achievement
 * events for its whole life. It starts a load coroutine in its own scope as soon as it is built.
 */
package achievements.ui;

import achievement.AchievementManager;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.callbacks.ChangeObserver;
import app.coroutine.context.DelayUtils;

import kotlinx.coroutines.flow.MutableStateFlow;


public final class HomeViewModel extends ViewModel {

    public final ChangeObserver displayListener = new ChangeObserver(this, 5);
    public final MutableStateFlow _uiState;
    public final MutableStateFlow uiState;

    public HomeViewModel() {
        super();
        this._uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.EmptyList.INSTANCE);
        // uiState and _uiState refer to the same mutable flow object.
        this.uiState = this._uiState;
        // The observer is registered on a static event source. It must be removed in onCleared(), or this
        // model stays reachable.
        AchievementManager.achievementEvents.observeForever(this.displayListener);
        // Runs in viewModelScope, which is cancelled when the model is cleared.
        DelayUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new AchievementLoadCoroutine(this, null, 0), 3);
    }

    @Override
    public final void onCleared() {
        AchievementManager.achievementEvents.removeObserver(this.displayListener);
    }
}
