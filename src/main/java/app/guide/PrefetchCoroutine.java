package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that holds one e1.q_2. Every stage runs the same body: it calls e1.q_2.b on the
 * requester and returns Unit.
 */
public final class PrefetchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final int stage;
    public final e1.q_2 requester;


    public PrefetchCoroutine(e1.q_2 cacheCleaner, kotlin.coroutines.Continuation continuation2, int i) {
        super(2, continuation2);
        stage = i;
        requester = cacheCleaner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation2) {
        // Stages 0 and 1 are copied as they are. Any other stage becomes 2, which behaves the
        // same.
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
        // Each call runs a fresh copy made by create with the new continuation, not this instance.
        return ((PrefetchCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int i = stage;
        e1.q_2 requester= this.requester;
        switch (i) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                e1.q_2.b(requester);
                return Unit.a;
            }
        }
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        e1.q_2.b(requester);
        return Unit.a;
    }
}
