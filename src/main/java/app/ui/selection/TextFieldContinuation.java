/*
 * Holds the suspended state of TextFieldState.awaitLayout for one owner. On resume, invokeSuspend
 * saves the value, sets the top bit of state while keeping its lower bits, and calls
 * awaitLayout(owner, this) again.
 */
package app.ui.selection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextFieldContinuation extends ContinuationImpl {
    public Object result;
    public final TextFieldState owner;
    public int state;

    public TextFieldContinuation(TextFieldState textFieldState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = textFieldState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return TextFieldState.awaitLayout(this.owner, this);
    }
}
