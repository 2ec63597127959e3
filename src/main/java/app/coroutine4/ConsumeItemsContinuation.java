/*
 * Resume state for BillingDataSource.consumeItems. The extra items field can carry the list across
 * a suspension, since the re-entry in invokeSuspend passes null for that argument and hands over
 * this object with its result and sign-flagged label.
 */
package app.coroutine4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ConsumeItemsContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final BillingDataSource owner;

    public ConsumeItemsContinuation(BillingDataSource billingDataSource, Continuation continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.consumeItems(null, this);
    }
}
