/*
 * Continuation that, when resumed, rethrows the exception held by a failed result and otherwise
 * returns the result unchanged.
 */
package app.coroutines2;

import app.coroutine3.RestrictedContinuation;
import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends RestrictedContinuation {
    public SuspendWrapper(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
