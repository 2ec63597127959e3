/*
 * Runs the wrapped action on each invoke and discards its result, so callers always receive Unit.
 */
package app.activitytemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionRunner implements Function0 {

    public final Function0 action;

    public UnitActionRunner(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
