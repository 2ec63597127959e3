/*
 * Holds the locals of EventUploader.buildEventBody while that method is suspended. When resumed,
 * it stores the incoming result, sets the sign bit of label so the re-entry is treated as a
 * resumption, and calls buildEventBody again with a null first argument and itself as the
 * continuation.
 */
package app.json;

import java.util.List;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseJsonContinuation extends ContinuationImpl {
    public JSONObject jsonPayload;
    public JSONObject jsonRoot;
    public String key;
    public List entries;
    public Object rawResult;
    public int label;
    public final EventUploader owner;

    public ParseJsonContinuation(EventUploader eventUploader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // OR-ing in Integer.MIN_VALUE leaves the low bits of label, which hold the saved step,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildEventBody(null, this);
    }
}
