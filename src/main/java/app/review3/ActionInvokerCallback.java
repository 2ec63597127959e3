/*
 * Wraps a one-argument callback and a zero-argument function as a no-argument action. Invoking it
 * passes the Function0 object itself, not its result, to the callback and then returns Unit.
 */
package app.review3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvokerCallback implements Function0 {
    /**
     * Selects a branch in invoke, but every branch makes the same call. That includes any value
     * outside 0 to 2.
     */
    public final int kind;
    public final Function1 callback;

    public final Function0 argument;

    public ActionInvokerCallback(Function1 callback, Function0 argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(argument);
                return Unit.INSTANCE;
            case 1: {
                callback.invoke(argument);
                return Unit.INSTANCE;
            }
            case 2: {
                callback.invoke(argument);
                return Unit.INSTANCE;
            }
            default: {
                callback.invoke(argument);
                return Unit.INSTANCE;
            }
        }
    }
}
