package app.activitytemplate;

import M0.U0_2;
import M0.b0_2;

import app.coroutine.context.C_2;

import app.item.WorkoutItem;
import app.workout.Workout;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that copies the pages map entry for the source item's id into selectedState.
 */
public final class SelectedItemCollector extends Hb.i_2 implements Function2 {
    public final WorkoutItem source;
    public final U0_2 pagesState;
    public final b0_2 selectedState;

    public SelectedItemCollector(WorkoutItem source, U0_2 pages,
                                 b0_2 selected, Fb.d_2 continuation) {
        super(2, continuation);
        this.source = source;
        this.pagesState = pages;
        this.selectedState = selected;
    }

    /**
     * Each run gets a fresh instance with the same captured state and the new completion.
     */
    @Override
    public final Fb.d_2 create(Object value, Fb.d_2 completion) {
        return new SelectedItemCollector(this.source, this.pagesState, this.selectedState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectedItemCollector) create(
                (C_2) scope,
                (Fb.d_2) completion
        )).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Gb.a_2 suspendMarker = Gb.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Never suspends: the current map is read once and written straight away. pagesState must
        // hold a Map, or the cast throws. A missing id stores null.
        Map pagesMap = (Map) this.pagesState.getValue();
        Workout workout = (Workout) pagesMap.get(this.source.data.getId());
        this.selectedState.setValue(workout);
        return Unit.a;
    }
}
