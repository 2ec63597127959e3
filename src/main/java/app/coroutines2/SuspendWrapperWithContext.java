package app.coroutines2;

import app.coroutine3.ContextContinuation;

import kotlin.coroutines.CoroutineContext;

/**
 * Same behaviour as SuspendWrapper, but it carries the given coroutine context instead of a
 * restricted one.
 */
public final class SuspendWrapperWithContext extends ContextContinuation {
    public SuspendWrapperWithContext(kotlin.coroutines.Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
