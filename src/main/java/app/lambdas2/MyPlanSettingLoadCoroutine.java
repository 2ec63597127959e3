/*
 * Suspend lambda tied to a MyPlanSettingFragment that, when run, launches a
 * MyPlanSettingActionCoroutine in the fragment's view-model scope and finishes without suspending.
 * Its id picks the action: id 0 launches action kind 1, and any other id launches kind 0. create
 * copies the lambda for a new continuation, keeping the fragment, and invoke calls create and then
 * invokeSuspend with Unit, the usual entry path for a Kotlin coroutine body.
 */
package app.lambdas2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.context.DelayUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment;

public final class MyPlanSettingLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int id;
    public final MyPlanSettingFragment fragment;

    public MyPlanSettingLoadCoroutine(MyPlanSettingFragment fragment, Continuation continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any id other than 0 becomes 1, so a copy never holds an id outside 0 and 1.
        switch (id) {
            case 0:
                return new MyPlanSettingLoadCoroutine(fragment, continuation, 0);
            default:
                return new MyPlanSettingLoadCoroutine(fragment, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (id) {
            case 0:
                return ((MyPlanSettingLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MyPlanSettingLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int id = this.id;
        MyPlanSettingFragment fragment = this.fragment;
        switch (id) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine was resumed with a failure result, before any work
                    // starts.
                    kotlin.ResultKt.throwOnFailure(obj);
                    MyPlanSettingViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    // The launch is fire-and-forget: the body returns Unit at once, so the action
                    // runs on past this lambda, bounded only by the view model's scope, which is
                    // cancelled when the view model is cleared.
                    DelayUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new MyPlanSettingActionCoroutine(viewModel, null, 1), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(obj);
                    MyPlanSettingViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    DelayUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new MyPlanSettingActionCoroutine(viewModel, null, 0), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
