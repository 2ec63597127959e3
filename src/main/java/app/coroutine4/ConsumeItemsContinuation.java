package app.coroutine4;

import app.coroutine3.Continuation2;

import java.util.List;

public final class ConsumeItemsContinuation extends Continuation2 {
    /**
     * Item list kept on this object, since consumeItems is re-entered with a null list.
     */
    public List items;
    public Object result;
    public int label;
    public final BillingDataSource owner;

    public ConsumeItemsContinuation(BillingDataSource billingDataSource, Continuation2 continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.consumeItems(null, this);
    }
}
