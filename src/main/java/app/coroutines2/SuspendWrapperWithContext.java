/*
 * Continuation built with an explicit coroutine context; on resume it rethrows a failed result's
 * exception and otherwise hands the result back unchanged.
 */
package app.coroutines2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.CoroutineContext;

public final class SuspendWrapperWithContext extends ContinuationImpl {
    public SuspendWrapperWithContext(kotlin.coroutines.Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
