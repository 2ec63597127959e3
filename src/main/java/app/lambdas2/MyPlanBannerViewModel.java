package app.lambdas2;

import androidx.lifecycle.ViewModel;

import app.state.ValueState;

import plan.PlanWorkout;
import plan.detail.ui.MyPlanDetailUiState;

import state.StateContainer;

public final class MyPlanBannerViewModel extends ViewModel {
    public int selectedIndex;
    public PlanWorkout filter;
    /** The list's scroll offset so far (ScrollFadeListener adds each dy and fades the header by it). */
    public int scrollTotalDx;
    /**
     * The UI state starts as LoadState.Init. selectedIndex starts at 0 and filter at null until
     * they are assigned.
     */
    public final StateContainer stateHolder = com.bumptech.glide.d_2.P(this, new MyPlanDetailUiState(ValueState.Init, kotlin.collections.EmptyList.INSTANCE, 1));

    /** Takes the picked day's workout as the filter (SuspendActionLambda kind 6 checks it, then reads its day and workout). */
    public final void check(PlanWorkout planWorkout) {
        filter = planWorkout;
    }

    /** Takes the held day's workout again (MyPlanDetailFunction1 kind 4, once the user turns VIP), so the page's
     * state follows the new status; with no day held yet there is nothing to take. */
    public final void checkAction() {
        if (filter != null) {
            check(filter);
        }
    }
}
