package app.ui.animation2;

import app.coroutine3.Continuation2;

import motion.FlingDecayAnimation;

public final class SpringContinuation extends Continuation2 {
    public SnapshotValue spec;
    public int step;
    public FlingDecayAnimation target;
    public float velocity;
    public Object result;
    public int label;
    public final SnapshotValue owner;

    public SpringContinuation(SnapshotValue snapshotValue, Continuation2 continuation2) {
        super(continuation2);
        this.owner = snapshotValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resumption. animate is re-entered with this
        // frame and placeholder arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animate(null, 0, 0.0f, this);
    }
}
