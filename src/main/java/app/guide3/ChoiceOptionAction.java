/*
 * Wraps a one-argument callback and one ActivityPreference as a no-argument action; each invoke
 * forwards the stored preference to the callback.
 */
package app.guide3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import profile.ActivityPreference;

public final class ChoiceOptionAction implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final ActivityPreference option;

    public ChoiceOptionAction(Function1 function1, ActivityPreference activityPreference, int i) {
        this.classId = i;
        this.callback = function1;
        this.option = activityPreference;
    }

    @Override
    public final Object invoke() {
        // Every classId value leads to the same single callback call with option, followed by a
        // Unit result.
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
