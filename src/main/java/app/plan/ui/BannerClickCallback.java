/*
 * Zero-argument callback that captures a click handler and a MyPlanData item and, when invoked,
 * passes that item to the handler and returns Unit; every kind value runs the same branch.
 */
package app.plan.ui;

import app.plan2.MyPlanData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerClickCallback implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final MyPlanData item;

    public BannerClickCallback(Function1 function1, MyPlanData myPlanData, int i) {
        this.kind = i;
        this.callback = function1;
        this.item = myPlanData;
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
