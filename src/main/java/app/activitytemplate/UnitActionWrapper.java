/*
 * Calls the wrapped action each time it is invoked, drops whatever it returns, and always returns
 * Unit instead.
 */
package app.activitytemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionWrapper implements Function0 {

    public final Function0 action;

    public UnitActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
