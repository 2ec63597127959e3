/*
 * Binds a coroutine context key to a Function1 through AbstractCoroutineContextKey and adds
 * nothing of its own.
 */
package app.coroutine.context;

import kotlin.jvm.functions.Function1;

public final class ContextualContinuation extends kotlin.coroutines.AbstractCoroutineContextKey {
    public ContextualContinuation(kotlin.coroutines.CoroutineContext.Key key, Function1 function1) {
        super(key, function1);
    }
}
