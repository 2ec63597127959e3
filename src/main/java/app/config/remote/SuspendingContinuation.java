package app.config.remote;

import app.coroutine3.Continuation2;
import app.source.ConfigSource;

// 挂起函数 fetchConfig 的续体，保存其中间状态
public final class SuspendingContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ConfigLoader delegate;
    public ConfigSource context;

    public SuspendingContinuation(ConfigLoader delegate, Continuation2 downstreamContinuation) {
        super(downstreamContinuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.fetchConfig(null, 0, this);
    }
}
