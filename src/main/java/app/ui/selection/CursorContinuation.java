/*
 * Holds the suspended state of owner.awaitCursorLayout, with an extra TextFieldState slot named
 * previous. On resume, invokeSuspend saves the value, sets the top bit of state while keeping its
 * lower bits, and calls awaitCursorLayout(this) again.
 */
package app.ui.selection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CursorContinuation extends ContinuationImpl {
    public final TextFieldState owner;
    public TextFieldState previous;
    public Object result;
    public int state;

    public CursorContinuation(TextFieldState textFieldState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = textFieldState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.awaitCursorLayout(this);
    }
}
