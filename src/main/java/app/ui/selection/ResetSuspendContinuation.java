/*
 * Holds the suspended state of ComposeUtils.awaitPointersReleased, with a node slot. On resume,
 * invokeSuspend saves the value, sets the top bit of state while keeping its lower bits, and calls
 * awaitPointersReleased(null, this) again.
 */
package app.ui.selection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pointer.LayoutNode;
import app.ui.utils.ComposeUtils;

public final class ResetSuspendContinuation extends ContinuationImpl {
    public LayoutNode node;
    public Object result;
    public int state;

    public ResetSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ComposeUtils.awaitPointersReleased(null, this);
    }
}
