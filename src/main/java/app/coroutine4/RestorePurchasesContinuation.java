/*
 * Resumes BillingDataSource.restorePurchases: result receives the value the coroutine was resumed
 * with, label's sign bit is set, and the owner's method is called again with this object.
 */
package app.coroutine4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestorePurchasesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BillingDataSource owner;

    public RestorePurchasesContinuation(BillingDataSource billingDataSource, Continuation continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.restorePurchases(this);
    }
}
