/*
 * Runs the wrapped action only when not dismissed and active, and always returns Unit, including
 * when the action is null.
 */
package app.auth.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {
    public final boolean isDismissed;
    public final boolean isActive;
    public final Function0 action;

    public ConditionalCallback(boolean isDismissed, boolean isActive, Function0 action) {
        this.isDismissed = isDismissed;
        this.isActive = isActive;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both flags are captured once at construction, so later changes to the sources they came
        // from have no effect here.
        if (this.isDismissed || !this.isActive) {
            return Unit.INSTANCE;
        }
        Function0 function0 = this.action;
        if (function0 == null) {
            return Unit.INSTANCE;
        }
        function0.invoke();
        return Unit.INSTANCE;
    }
}
