package app.coroutine6;

import Fb.d_2;

import receipt.SaveReceiptParam;

import java.io.Serializable;

public final class ResumableState extends Hb.c_2 {
    public SaveReceiptParam.PurchaseInfo request;
    public String tag;
    public String name;
    public Serializable payload;
    public Object result;
    public int resumeFlags;

    public ResumableState(d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags resumeFlags before this state, holding the result just
        // stored, is handed back to saveReceipt.
        this.resumeFlags |= Integer.MIN_VALUE;
        return ReceiptSaver.INSTANCE.saveReceipt(null, null, this);
    }
}
