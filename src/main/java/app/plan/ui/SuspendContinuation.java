/*
 * Continuation for BlurSnapshot.captureWindow: on resumption it stores the resumed value in
 * result, sets the top bit of label, and calls captureWindow again with itself so that call sees
 * result and label.
 */
package app.plan.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.db.query.BlurSnapshot;

public final class SuspendContinuation extends ContinuationImpl {
    public final BlurSnapshot helper;
    public Object result;
    public int label;

    public SuspendContinuation(BlurSnapshot blurSnapshot, Continuation continuation) {
        super(continuation);
        this.helper = blurSnapshot;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.captureWindow(this);
    }
}
