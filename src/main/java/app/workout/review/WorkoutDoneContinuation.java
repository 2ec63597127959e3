/*
 * Continuation object for ResourceHolder.awaitAndInvoke, with fields that can carry a check, an
 * action, callbacks and the last result; invokeSuspend re-enters that call.
 */
package app.workout.review;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.holder.ResourceHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkoutDoneContinuation extends ContinuationImpl {
    public WorkoutDoneCheck doneCheck;
    public WorkoutDoneAction doneAction;
    public Object result;
    public Function1 onResult;
    public Function0 onCancel;
    public final ResourceHolder owner;
    public int label;

    public WorkoutDoneContinuation(ResourceHolder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entry. The other arguments are passed as null,
        // and this object is passed as the continuation.
        label = label | 0x80000000;
        return owner.awaitAndInvoke(null, null, null, null, this);
    }
}
