/*
 * Continuation for BillingDataSource.showPurchaseDialog holding an activity, product info, a tag
 * set and three strings next to result and label. invokeSuspend passes null for all four
 * arguments, so these fields are where such values can be kept across a suspension.
 */
package app.coroutine4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.billing.ProductInfo;

import android.app.Activity;


import java.util.Set;

public final class ShowPurchaseDialogContinuation extends ContinuationImpl {
    public Activity activity;
    public String body;
    public final BillingDataSource owner;
    public ProductInfo source;
    public String subtitle;
    public Set tags;
    public String title;
    public Object result;
    public int label;

    public ShowPurchaseDialogContinuation(BillingDataSource billingDataSource, Continuation continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showPurchaseDialog(null, null, null, null, this);
    }
}
