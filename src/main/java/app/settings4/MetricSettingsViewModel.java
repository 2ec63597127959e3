/*
 * Exposes the user's saved body settings to the UI as state flows. The constructor seeds four
 * MutableStateFlows from UserPrefs: unit system, weight, goal weight and main goal. It hands them
 * to a ChannelFlow with a PlanCalculator and shares the result through stateIn in its own scope,
 * so settingsState always has a value. onCleared cancels that scope.
 */
package app.settings4;

import app.background.PlanCalculator;

import app.coroutine.context.DelayUtils;
import app.coroutine.context.DispatcherHolder;

import androidx.lifecycle.ViewModel;

import coroutines.ChannelFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;

import units.UnitSystem;

import app.helpers.AppUtils;

import app.units.UnitValue;
import app.units.UnitValuePair;

import app.user.UserPrefs;

import kotlin.collections.CollectionsKt;

public final class MetricSettingsViewModel extends ViewModel {

    public final StateFlow settingsState;

    public final StateFlow unitsState;

    private final CoroutineScope scope;

    public MetricSettingsViewModel() {
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        // unitsState is a read-only snapshot of the saved exercise parts as a set, with duplicates
        // dropped. Its MutableStateFlow is not kept, so it never changes after construction.
        unitsState = kotlinx.coroutines.flow.FlowKt.asStateFlow(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(CollectionsKt.toSet(UserPrefs.getUserExerciseParts())));
        CoroutineScope d = DelayUtils.createScope(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(DelayUtils.createJob(), DispatcherHolder.DISPATCHER));
        this.scope = d;
        MutableStateFlow selectedFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(userPrefs.getUnitSystem());
        // Weight is stored in tenths as an int and truncated toward zero, so 72.5 becomes 725.
        MutableStateFlow weightFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new UnitValue(UnitSystem.Metric, (int)(10 * UserPrefs.getUserWeight())));

        float main = UserPrefs.getUserGoalWeight();

        // A saved goal weight of exactly 0 counts as unset and gives null instead of a UnitValue.
        MutableStateFlow targetWeightFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(main == 0.0f ? null : new UnitValue(UnitSystem.Metric, (int)(10 * main)));
        MutableStateFlow unitSystemFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(UserPrefs.getUserMainGoal());

        Flow[] array = new Flow[4];
        Flow flow1 = selectedFlow;

        Flow flow2 = weightFlow;
        int ii = 2;

        Flow flow3 = targetWeightFlow;
        int i = 3;

        array[0] = flow1;
        array[1] = flow2;
        array[ii] = flow3;
        array[i] = unitSystemFlow;

        // Eagerly starts collecting in the scope at once. Until the combined flow first emits,
        // readers see the Imperial UnitValuePair built from getMaxContentWidth.
        StateFlow sharedFlow = kotlinx.coroutines.flow.FlowKt.stateIn(new ChannelFlow(array, new PlanCalculator(5, null, 1)), d, kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), new UnitValuePair(UnitSystem.Imperial, AppUtils.getMaxContentWidth(UnitSystem.Imperial), AppUtils.getMaxContentWidth(UnitSystem.Imperial)));

        this.settingsState = sharedFlow;
    }

    @Override
    protected void onCleared() {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
        super.onCleared();
    }
}
