package app.lambdas2;

import androidx.lifecycle.ViewModelKt;

import app.coroutine.context.CoroutineScope;
import app.coroutine.context.DelayUtils;
import app.coroutine2.Continuation2;
import app.coroutine3.SuspendLambda;
import app.coroutines2.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment;

/**
 * Two variants: id 0 starts MyPlanSettingActionCoroutine variant 1, and any other id starts
 * variant 0.
 */
public final class MyPlanSettingLoadCoroutine extends SuspendLambda implements Function2 {
    public final int id;
    public final MyPlanSettingFragment fragment;

    public MyPlanSettingLoadCoroutine(MyPlanSettingFragment fragment, Continuation2 continuation, int id) {
        this.id = id;
        this.fragment = fragment;
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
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
        Continuation2 continuation = (Continuation2) obj2;
        switch (id) {
            case 0:
                // Both branches do the same thing. invokeSuspend is given Unit as the resume
                // value.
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
                    // There is no suspension point after this, so the body finishes in one pass
                    // and returns Unit.
                    android.support.v4.media.session.a_2.B(obj);
                    MyPlanSettingViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    // Launched in the view model's scope rather than in the scope this lambda
                    // receives.
                    DelayUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new MyPlanSettingActionCoroutine(viewModel, null, 1), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    android.support.v4.media.session.a_2.B(obj);
                    MyPlanSettingViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    DelayUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new MyPlanSettingActionCoroutine(viewModel, null, 0), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
