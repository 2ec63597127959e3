/*
 * Binds one ExerciseLevel to a one-argument callback, so the pair can be passed wherever a
 * no-argument action is expected.
 */
package app.guide3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import profile.ExerciseLevel;

public final class ActivityOptionAction implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final ExerciseLevel option;

    public ActivityOptionAction(Function1 function1, ExerciseLevel exerciseLevel, int i) {
        this.classId = i;
        this.callback = function1;
        this.option = exerciseLevel;
    }

    @Override
    public final Object invoke() {
        // Whatever classId holds, each call invokes callback exactly once with the stored option
        // and then returns Unit.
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
