/*
 * Copies the pages-map entry for one workout into a mutable state. Running the lambda reads the
 * map currently held by the pages state, looks up the source item's workout id and stores the
 * result, which is null when the id is absent. The body never suspends, so a single run completes
 * it. create builds a fresh copy that shares the same item and both states, and invoke runs that
 * copy with Unit.
 */
package app.activitytemplate;

import kotlinx.coroutines.CoroutineScope;


import app.item.WorkoutItem;
import app.workout.Workout;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectedItemCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkoutItem source;
    public final androidx.compose.runtime.State pagesState;
    public final androidx.compose.runtime.MutableState selectedState;

    public SelectedItemCollector(WorkoutItem source, androidx.compose.runtime.State pages,
                                 androidx.compose.runtime.MutableState selected, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.pagesState = pages;
        this.selectedState = selected;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SelectedItemCollector(this.source, this.pagesState, this.selectedState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectedItemCollector) create(
                (CoroutineScope) scope,
                (kotlin.coroutines.Continuation) completion
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any state is read or written.
        kotlin.ResultKt.throwOnFailure(result);
        Map pagesMap = (Map) this.pagesState.getValue();
        Workout workout = (Workout) pagesMap.get(this.source.getData().getWorkoutId());
        this.selectedState.setValue(workout);
        return Unit.INSTANCE;
    }
}
