/*
 * A suspend lambda whose create and invoke build a fresh instance for each call, so no run shares
 * state with another.
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that holds one FocusRequester. Every stage runs the same body: it requests focus on the
 * requester and returns Unit.
 */
public final class PrefetchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int stage;
    public final androidx.compose.ui.focus.FocusRequester requester;


    public PrefetchCoroutine(androidx.compose.ui.focus.FocusRequester cacheCleaner, kotlin.coroutines.Continuation continuation2, int i) {
        // The arity 2 passed to SuspendLambda matches its use as a Function2 of scope and
        // continuation.
        super(2, continuation2);
        stage = i;
        requester = cacheCleaner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation2) {
        // Copies the stage into the new instance. Stages 0 and 1 keep their value and any other
        // stage becomes 2, so a stage outside 0 to 2 is normalised here.
        switch (stage) {
            case 0:
                return new PrefetchCoroutine(requester, continuation2, 0);
            case 1:
                return new PrefetchCoroutine(requester, continuation2, 1);
        }
        return new PrefetchCoroutine(requester, continuation2, 2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope2= (kotlinx.coroutines.CoroutineScope) coroutineScope;
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) continuation;
        // Builds a new instance bound to the given continuation and runs its body at once with
        // Unit as the resumed value. A first argument that is not a CoroutineScope throws
        // ClassCastException.
        return ((PrefetchCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int i = stage;
        androidx.compose.ui.focus.FocusRequester requester= this.requester;
        switch (i) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows a failed result before focus is requested. With no
                // suspension point, the body finishes in one call.
                kotlin.ResultKt.throwOnFailure(object);
                requester.requestFocus();
                return Unit.INSTANCE;
            }
        }
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        requester.requestFocus();
        return Unit.INSTANCE;
    }
}
