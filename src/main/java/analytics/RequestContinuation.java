/*
 * Kotlin coroutine continuation for CommonParams.buildParams: its public fields hold that call's
 * values between suspensions, and each resume hands the result back by calling buildParams again
 * with this object.
 */
package analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.attribution.AttributionData;
import kotlin.Pair;

public final class RequestContinuation extends ContinuationImpl {
    public AttributionData session;
    public String query;
    public Pair[] headers;
    public Pair[] params;
    public String url;
    public int retries;
    public Object lastResult;
    public int stateBits;
    public final CommonParams owner;

    public RequestContinuation(CommonParams commonParams, Continuation continuation2) {
        super(continuation2);
        this.owner = commonParams;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Setting the sign bit marks the next buildParams call as a resume rather than a fresh
        // start.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.buildParams(this);
    }
}
