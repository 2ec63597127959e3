/*
 * Saves the state of EventUploader.uploadEvents across a suspension. When resumed, it records the
 * result, marks label's sign bit as a resumption, and re-enters uploadEvents with a null argument
 * and itself as the continuation.
 */
package app.json;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseStringContinuation extends ContinuationImpl {
    public String text;
    public Object rawResult;
    public int label;
    public final EventUploader owner;

    public ParseStringContinuation(EventUploader eventUploader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadEvents(null, this);
    }
}
