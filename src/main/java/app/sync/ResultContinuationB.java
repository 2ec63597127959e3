/*
 * Continuation for SyncManager.validateSyncToken: a resume stores the result, flags it in the sign
 * bit of label, calls validateSyncToken with null and itself, and returns ResultToken.INSTANCE
 * whatever that call returns.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.results.ResultToken;

public final class ResultContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncManager owner;

    public ResultContinuationB(SyncManager syncManager, Continuation continuation2) {
        super(continuation2);
        this.owner = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.validateSyncToken(null, this);
        return ResultToken.INSTANCE;
    }
}
