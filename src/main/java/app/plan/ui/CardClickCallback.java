/*
 * Zero-argument callback that captures a click handler and a MyPlanDayItem and, when invoked,
 * passes that day item to the handler and returns Unit; every kind value runs the same branch.
 */
package app.plan.ui;

import app.plan2.MyPlanDayItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardClickCallback implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final MyPlanDayItem item;

    public CardClickCallback(Function1 function1, MyPlanDayItem myPlanDayItem, int i) {
        this.kind = i;
        this.callback = function1;
        this.item = myPlanDayItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
