/*
 * Turns a one-argument callback plus a fixed BendLevel into a no-argument action that forwards
 * that level when invoked.
 */
package app.guide3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import profile.BendLevel;

public final class FeetOptionAction implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final BendLevel option;

    public FeetOptionAction(Function1 function1, BendLevel bendLevel, int i) {
        this.classId = i;
        this.callback = function1;
        this.option = bendLevel;
    }

    @Override
    public final Object invoke() {
        // Regardless of classId, invoke calls callback once with option and returns Unit.
        switch (this.classId) {
            case 0:
                this.callback.invoke(this.option);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.option);
                return Unit.INSTANCE;
        }
    }
}
