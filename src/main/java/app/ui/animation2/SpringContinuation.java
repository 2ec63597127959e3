/*
 * Keeps the state of a suspended SnapshotValue.animate call, so its fields hold locals across
 * suspension.
 */
package app.ui.animation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import motion.FlingDecayAnimation;

public final class SpringContinuation extends ContinuationImpl {
    public SnapshotValue spec;
    public int step;
    public FlingDecayAnimation target;
    public float velocity;
    public Object result;
    public int label;
    public final SnapshotValue owner;

    public SpringContinuation(SnapshotValue snapshotValue, Continuation continuation2) {
        super(continuation2);
        this.owner = snapshotValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as being resumed, which Kotlin's
        // generated state machines check before reusing it, and animate is then re-entered with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animate(null, 0, 0.0f, this);
    }
}
