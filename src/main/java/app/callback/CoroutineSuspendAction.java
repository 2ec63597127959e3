/*
 * Runs a stored no-argument callback as the body of a two-argument suspend lambda, with an extra
 * step for some kinds. Kotlin's coroutine machinery calls invoke with a CoroutineScope and a
 * Continuation; invoke builds a fresh instance through create and runs invokeSuspend on it with
 * Unit. invokeSuspend rethrows a failed incoming result, does the kind's extra work, runs the
 * callback and returns Unit.
 */
package app.callback;

import app.ui.workout2.WorkoutComposables;

import core.AppCore;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoroutineSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Passed unchanged into every copy that create makes, so all copies run the same callback.
     */
    public final Function0 saveWorkoutData;

    /**
     * Arity 2 matches the Function2 shape: a scope plus a continuation.
     */
    public CoroutineSuspendAction(Function0 function0, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.saveWorkoutData = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Copies keep their kind for 0 to 5; any other kind is rebuilt as 6, which invokeSuspend
        // handles in its default branch, so kind 9 and kind 6 behave the same.
        switch (this.kind) {
            case 0:
                return new CoroutineSuspendAction(this.saveWorkoutData, continuation2, 0);
            case 1:
                return new CoroutineSuspendAction(this.saveWorkoutData, continuation2, 1);
            case 2:
                return new CoroutineSuspendAction(this.saveWorkoutData, continuation2, 2);
            case 3:
                return new CoroutineSuspendAction(this.saveWorkoutData, continuation2, 3);
            case 4:
                return new CoroutineSuspendAction(this.saveWorkoutData, continuation2, 4);
            case 5:
                return new CoroutineSuspendAction(this.saveWorkoutData, continuation2, 5);
            default:
                return new CoroutineSuspendAction(this.saveWorkoutData, continuation2, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Every branch here is the same. The first argument is cast to CoroutineScope only
                // for the type check, since create ignores it; a non-scope argument throws
                // ClassCastException before any work runs.
                return ((CoroutineSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CoroutineSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CoroutineSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CoroutineSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CoroutineSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the exception when the resumed value is a failed Result, so the
                // callback is skipped after a failure.
                kotlin.ResultKt.throwOnFailure(obj);
                this.saveWorkoutData.invoke();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                this.saveWorkoutData.invoke();
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                this.saveWorkoutData.invoke();
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Kinds 3 and 4 write the current wall-clock time into the shared static
                // startedAtMillis before the callback, so the callback already sees the new value.
                WorkoutComposables.startedAtMillis = System.currentTimeMillis();
                this.saveWorkoutData.invoke();
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                WorkoutComposables.startedAtMillis = System.currentTimeMillis();
                this.saveWorkoutData.invoke();
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Kind 5 records the analytics event first; if trackEvent throws, the callback
                // does not run.
                AppCore.trackEvent("achievement_sharepage_view");
                this.saveWorkoutData.invoke();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                this.saveWorkoutData.invoke();
                // Every branch returns Unit and never COROUTINE_SUSPENDED, so the coroutine
                // completes in a single step.
                return Unit.INSTANCE;
        }
    }
}
