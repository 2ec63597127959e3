/*
 * Builds profileState from the same four saved settings as MetricSettingsViewModel: unit system,
 * weight in tenths, goal weight in tenths or null when unset, and main goal. They go in that order
 * into a ChannelFlow with PlanCalculator(5, null, 2). The result is shared through stateIn in a
 * scope this class owns, starting eagerly. Clearing the ViewModel cancels that scope.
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


public final class ProfileViewModel extends ViewModel {
    public final StateFlow profileState;
    private final CoroutineScope scope;

    public ProfileViewModel() {
        CoroutineScope d = DelayUtils.createScope(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(DelayUtils.createJob(), DispatcherHolder.DISPATCHER));
        MutableStateFlow selectedUnitFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(UserPrefs.INSTANCE.getUnitSystem());
        MutableStateFlow internalWeightFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new UnitValue(UnitSystem.Metric, (int) (10 * UserPrefs.getUserWeight())));
        float main = UserPrefs.getUserGoalWeight();
        // Multiplying before the int cast keeps one decimal, so a goal of 64.3 gives 643.
        MutableStateFlow externalTargetWeightFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(main == 0.0f ? null : new UnitValue(UnitSystem.Metric, (int) (main * 10)));
        MutableStateFlow internalTargetWeightFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(UserPrefs.getUserMainGoal());

        Flow[] array = new Flow[4];
        Flow flow1 = selectedUnitFlow;

        Flow flow2 = internalWeightFlow;
        int ii = 2;

        Flow flow3 = externalTargetWeightFlow;
        int i = 3;

        array[0] = flow1;
        array[1] = flow2;
        array[ii] = flow3;
        array[i] = internalTargetWeightFlow;

        // Until the combined flow first emits, profileState holds the Imperial pair, with both
        // widths from getMaxContentWidth(Imperial).
        StateFlow sharedFlow = kotlinx.coroutines.flow.FlowKt.stateIn(new ChannelFlow(array, new PlanCalculator(5, null, 2)), d, kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), new UnitValuePair(UnitSystem.Imperial, AppUtils.getMaxContentWidth(UnitSystem.Imperial), AppUtils.getMaxContentWidth(UnitSystem.Imperial)));
        this.profileState = sharedFlow;
        this.scope = d;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling the scope stops the eager collection started in the constructor; here it runs
        // after super.onCleared.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
    }
}
