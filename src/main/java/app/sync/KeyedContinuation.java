/*
 * Continuation for SyncManager.syncAction: a resume stores the result, sets the sign bit of label
 * to mark a resume, and calls syncAction with null, false, false and this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;

public final class KeyedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public Object result;
    public int label;

    public KeyedContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SyncManager.syncAction(null, false, false, this);
    }
}
