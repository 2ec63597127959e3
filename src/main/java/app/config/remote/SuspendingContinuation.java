/*
 * Resuming a suspended ConfigLoader.fetchConfig call goes through this object: invokeSuspend
 * stores the result and re-enters fetchConfig with null, 0 and this continuation, which carries
 * label, result and the saved ConfigSource.
 */
package app.config.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.source.ConfigSource;

// 挂起函数 fetchConfig 的续体，保存其中间状态
public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigLoader delegate;
    public ConfigSource context;

    public SuspendingContinuation(ConfigLoader delegate, Continuation downstreamContinuation) {
        super(downstreamContinuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while leaving the state number in the lower bits, so the re-entered
        // call can tell a resumption from a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.fetchConfig(null, 0, this);
    }
}
