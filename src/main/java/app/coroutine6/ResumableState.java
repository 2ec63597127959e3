/*
 * Continuation object for ReceiptSaver.saveReceipt; its fields carry values across a suspension,
 * and resuming re-enters saveReceipt with this object.
 */
package app.coroutine6;

import kotlin.coroutines.Continuation;

import receipt.SaveReceiptParam;

import java.io.Serializable;

public final class ResumableState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SaveReceiptParam.PurchaseInfo request;
    public String tag;
    public String name;
    public Serializable payload;
    public Object result;
    public int resumeFlags;

    public ResumableState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resumeFlags, then re-enters saveReceipt with null arguments and this
        // object as the continuation.
        this.resumeFlags |= Integer.MIN_VALUE;
        return ReceiptSaver.INSTANCE.saveReceipt(null, null, this);
    }
}
