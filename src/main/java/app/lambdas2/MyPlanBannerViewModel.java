package app.lambdas2;

import androidx.lifecycle.ViewModel;

import app.state.ValueState;
import app.plan.DetailSetItem;
import app.plan.MyPlanDetailActionItem;
import app.plan.MyPlanDetailHeaderItem;
import app.workout.Action;
import app.workout.Workout;
import app.workout.WorkoutSet;
import java.util.ArrayList;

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

    /**
     * Takes the picked day (SuspendActionLambda kind 6 checks it, then reads its day and workout) and fills the detail
     * page's list from its workout, in the rows the page registers: the day's header (day, length, kcal, cover), then
     * each set's round row followed by its actions. A day without a workout fills nothing (the page closes).
     */
    public final void check(PlanWorkout planWorkout) {
        filter = planWorkout;
        Workout workout = planWorkout.getSelectWorkout();
        if (workout == null) {
            return;
        }
        int day = planWorkout.getSelectDayNumber();
        ArrayList<Object> items = new ArrayList<>();
        items.add(new MyPlanDetailHeaderItem(day, workout.getExerciseDuration(), workout.getExerciseCal(), workout.getBackgroundUrl()));
        int round = 0;
        for (WorkoutSet set : workout.getSets()) {
            items.add(new DetailSetItem(++round));
            for (Action action : set.getActions()) {
                items.add(new MyPlanDetailActionItem(action));
            }
        }
        stateHolder.updateState(state -> new MyPlanDetailUiState(ValueState.Normal, items, day));
    }

    /** Takes the held day's workout again (MyPlanDetailFunction1 kind 4, once the user turns VIP), so the page's
     * state follows the new status; with no day held yet there is nothing to take. */
    public final void checkAction() {
        if (filter != null) {
            check(filter);
        }
    }
}
