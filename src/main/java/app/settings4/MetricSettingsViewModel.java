package app.settings4;

import app.background.PlanCalculator;

import app.coroutine.context.DelayUtils;
import app.coroutine.context.DispatcherHolder;

import androidx.lifecycle.g0_2;

import coroutines.ChannelFlow;
import coroutines.DataFlow;
import coroutines.FlowBuilder;
import coroutines.FlowWrapper;
import coroutines.MutableStateFlow;
import coroutines.SharingPolicy;

import app.discount.DiscountSource;

import app.profile.UnitSystem;

import app.helpers.AppUtils;

import app.units.UnitValue;
import app.units.UnitValuePair;

import app.user.UserPrefs;

import kotlin.collections.CollectionsKt;

public final class MetricSettingsViewModel extends g0_2 {

    public final FlowWrapper settingsState;

    public final FlowWrapper unitsState;

    public MetricSettingsViewModel() {
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        unitsState = new FlowWrapper(FlowBuilder.mutableStateFlow(CollectionsKt.n0(UserPrefs.getUserExerciseParts())));
        // The scope owns its own job on the shared dispatcher, and settingsState is kept alive
        // within it.
        DiscountSource d = DelayUtils.createScope(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(DelayUtils.createJob(), DispatcherHolder.DISPATCHER));
        MutableStateFlow selectedFlow = FlowBuilder.mutableStateFlow(userPrefs.getUnitSystem());
        // Weight is held in tenths, with the int cast truncating. For example, 72.5 becomes 725,
        // and 72.58 also becomes 725.
        MutableStateFlow weightFlow = FlowBuilder.mutableStateFlow(new UnitValue(UnitSystem.Metric, (int)(10 * UserPrefs.getUserWeight())));

        float main = UserPrefs.getUserGoalWeight();

        // A stored goal weight of exactly 0 counts as unset, so the flow starts at null rather
        // than a zero weight.
        MutableStateFlow targetWeightFlow = FlowBuilder.mutableStateFlow(main == 0.0f ? null : new UnitValue(UnitSystem.Metric, (int)(10 * main)));
        MutableStateFlow unitSystemFlow = FlowBuilder.mutableStateFlow(UserPrefs.getUserMainGoal());

        // The slot order is the order in which the four flows reach the combiner, so swapping
        // slots changes which value lands where.
        DataFlow[] array = new DataFlow[4];
        DataFlow flow1 = selectedFlow;

        DataFlow flow2 = weightFlow;
        int ii = 2;

        DataFlow flow3 = targetWeightFlow;
        int i = 3;

        array[0] = flow1;
        array[1] = flow2;
        array[ii] = flow3;
        array[i] = unitSystemFlow;

        // Until the combined flow emits, readers see an Imperial pair that uses the Imperial max
        // content width for both values.
        FlowWrapper sharedFlow = FlowBuilder.stateIn(new ChannelFlow(array, new PlanCalculator(5, null, 1)), d, SharingPolicy.DEFAULT, new UnitValuePair(UnitSystem.Imperial, AppUtils.getMaxContentWidth(UnitSystem.Imperial), AppUtils.getMaxContentWidth(UnitSystem.Imperial)));

        this.settingsState = sharedFlow;
    }
}
