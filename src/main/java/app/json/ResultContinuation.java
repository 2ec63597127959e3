/*
 * Saves the state of ProductCombiner.combine across a suspension. Resuming stores the incoming
 * result and sets label's sign bit while keeping its step bits, then calls combine again with this
 * object so it continues from the saved step.
 */
package app.json;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.discount.DiscountSource;

public final class ResultContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;

    public ResultContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        DiscountSource discountSource = ProductCombiner.discountSource;
        return ProductCombiner.combine(this);
    }
}
