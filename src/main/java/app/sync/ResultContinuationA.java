/*
 * Continuation for SyncManager.retry: each resume stores the result, sets the sign bit of label as
 * the resume marker, and calls retry on the owner with three nulls and this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncManager owner;

    public ResultContinuationA(SyncManager syncManager, Continuation continuation2) {
        super(continuation2);
        this.owner = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        SyncManager syncManager = this.owner;
        syncManager.retry(null, null, null, this);
        throw null;
    }
}
