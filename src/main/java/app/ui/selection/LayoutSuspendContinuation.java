/*
 * Holds the suspended state of ComposeUtils.awaitPointerEvent, with public slots node, layer and
 * measureResult. On resume, invokeSuspend saves the value, sets the top bit of state while keeping
 * its lower bits, and calls awaitPointerEvent again with null for the first three arguments and
 * this frame last.
 */
package app.ui.selection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pointer.LayoutNode;
import pointer.PointerEvent;
import text.GraphicsLayer;
import app.ui.utils.ComposeUtils;

public final class LayoutSuspendContinuation extends ContinuationImpl {
    public LayoutNode node;
    public GraphicsLayer layer;
    public PointerEvent measureResult;
    public Object result;
    public int state;

    public LayoutSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ComposeUtils.awaitPointerEvent(null, null, null, this);
    }
}
