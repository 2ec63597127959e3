/*
 * Zero-argument action for the settings page that launches a MyPlanSettingActionCoroutine in the
 * view model's scope and then clears a Compose MutableState by setting it to null. Id 0 launches
 * action kind 3, and any other id launches kind 2.
 */
package app.lambdas2;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;

import app.coroutine.context.DelayUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment;

public final class MyPlanSettingResetAction implements Function0 {
    public final int id;
    public final MyPlanSettingFragment fragment;
    public final MutableState state;

    public MyPlanSettingResetAction(MyPlanSettingFragment fragment, MutableState state, int id) {
        this.id = id;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    MyPlanSettingViewModel viewModel = fragment.getViewModel();
                    // getClass here only forces a null check on the view model before its scope is
                    // used.
                    viewModel.getClass();
                    DelayUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new MyPlanSettingActionCoroutine(viewModel, null, 3), 3);
                    // The state is cleared right after the launch, without waiting for the action
                    // to finish, so whatever the state drives is dismissed at once.
                    this.state.setValue(null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MyPlanSettingViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    DelayUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new MyPlanSettingActionCoroutine(viewModel, null, 2), 3);
                    this.state.setValue(null);
                    return Unit.INSTANCE;
                }
        }
    }
}
