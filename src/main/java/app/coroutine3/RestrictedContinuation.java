/*
 * Base continuation for coroutines with restricted suspension, which always report
 * EmptyCoroutineContext as their context.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
    public RestrictedContinuation(Continuation continuation2) {
        super(continuation2);
        // A null parent, or one whose context is already EmptyCoroutineContext, is accepted; any
        // other parent context throws IllegalArgumentException.
        if (continuation2 == null || continuation2.getContext() == EmptyCoroutineContext.INSTANCE) {
            return;
        }
        throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
