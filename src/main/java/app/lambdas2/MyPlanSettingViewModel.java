package app.lambdas2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.CombinedFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

import app.user.UserPrefs;
import app.ui2.ComposeUtils2;

import kotlin.collections.CollectionsKt;

/**
 * Plan-settings state is read from UserPrefs once, in the constructor. Later prefs changes are not
 * read here.
 */
public final class MyPlanSettingViewModel extends ViewModel {
    public final MutableStateFlow finishedStages;
    public final MutableStateFlow finishedStagesState;
    public final MutableStateFlow futureStages;
    public final MutableStateFlow futureStagesState;
    public final MutableStateFlow currentStages;
    public final MutableStateFlow currentStagesState;
    public final MutableStateFlow selectedStages;
    public final MutableStateFlow selectedStagesState;
    public final MutableStateFlow pendingStages;
    public final MutableStateFlow pendingStagesState;
    public final StateFlow resetViewState;

    /**
     * The plan settings page's choices as MyPlanSettingFragment shows them (its panels change them: myplanui.PanelContentLambda,
     * panels.DurationPanelLambda): the focus body parts and the limited areas the user saved, the time per workout, and whether
     * the page's save is on (a choice was made); workoutDuration (below) is trainingEachTimeType.
     */
    public final MutableStateFlow selectedMuscleGroups = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(CollectionsKt.toSet(UserPrefs.INSTANCE.getUserExerciseParts()));
    public final MutableStateFlow selectedLimitations = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(CollectionsKt.toSet(UserPrefs.INSTANCE.getUserInjuriesAreas()));
    public final MutableStateFlow isSaveEnabled = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * The time per workout that the settings page's duration choice sets (account.login.ComposeLambda kind 14), starting
     * from the stored one.
     */
    public final MutableStateFlow trainingEachTimeType =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(UserPrefs.INSTANCE.getUserWorkoutsEachTimeType());

    /** The time per workout as the settings page shows it (MyPlanSettingFragment, panels.DurationPanelLambda): trainingEachTimeType. */
    public final MutableStateFlow workoutDuration = trainingEachTimeType;

    /**
     * The update flows of the settings' states (StateEmitter, ids 0-3, pushes a state's current value into its flow:
     * pendingStages, currentStages, the focus areas, the limited areas); each keeps the newest value for a late reader.
     */
    public final MutableSharedFlow pendingSelectionUpdates = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow currentSelectionUpdates = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow focusAreasUpdates = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow injuredAreasUpdates = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public MyPlanSettingViewModel() {
        UserPrefs.INSTANCE.getClass();
        // CollectionsKt.n0 (the shrunk standard library's name) is toSet, as this class's later fields call it.
        finishedStages = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(CollectionsKt.toSet(UserPrefs.getFinishedStages()));
        // Each *State field is the same flow object as its backing field, not a separate read-only
        // copy.
        this.finishedStagesState = finishedStages;
        // futureStages is seeded from getFinishedStages, the same source as finishedStages.
        futureStages = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(CollectionsKt.toSet(UserPrefs.getFinishedStages()));
        futureStagesState = futureStages;
        currentStages = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(UserPrefs.getCurrentStages());
        this.currentStagesState = currentStages;
        selectedStages = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(CollectionsKt.toSet(UserPrefs.getSelectedStages()));
        selectedStagesState = selectedStages;
        // pendingStages is seeded from the same selected stages as selectedStages, so the two
        // start out equal.
        pendingStages = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(CollectionsKt.toSet(UserPrefs.getSelectedStages()));
        pendingStagesState = pendingStages;
        BackgroundTracker transform = new BackgroundTracker(4, null);
        // The reset flag depends only on the finished, current and selected stages. Future and
        // pending stages do not affect it.
        Flow[] dataFlowArr = {this.finishedStagesState, this.currentStagesState, selectedStagesState};
        // The flag holds false until the combined flow emits, and it is tied to viewModelScope.
        resetViewState = ComposeUtils2.stateIn(new CombinedFlow(5, dataFlowArr, transform), Boolean.FALSE, ViewModelKt.getViewModelScope(this));
    }
}
