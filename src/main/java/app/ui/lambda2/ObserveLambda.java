/*
 * Coroutine body that calls onReady once if the status captured at construction is a ReadyStatus.
 * It then returns Unit without ever suspending. Later changes to the status are not observed.
 * invoke builds a fresh copy through create and runs its body directly.
 */
package app.ui.lambda2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import status.ReadyStatus;
import status.Status;

public final class ObserveLambda extends SuspendLambda implements Function2 {

    public final Status status;

    public final Function0 onReady;

    public ObserveLambda(Status status, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.status = status;
        this.onReady = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance, so each run has its own coroutine state while sharing the same
        // status and callback.
        return new ObserveLambda(this.status, this.onReady, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserveLambda observeLambda = (ObserveLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored. The body has no suspension point, so it always
        // finishes within this call.
        observeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine is resumed with a failed Result.
        kotlin.ResultKt.throwOnFailure(obj);
        Status current = this.status;
        if (current instanceof ReadyStatus) {
            this.onReady.invoke();
        }
        return Unit.INSTANCE;
    }
}
