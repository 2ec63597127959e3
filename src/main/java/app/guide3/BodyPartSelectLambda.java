/*
 * Zero-argument callback that reports a fixed BodyPart to a one-argument callback. The part is
 * picked by the integer chosen at construction, so one class serves many call sites, each with its
 * own variant number.
 */
package app.guide3;

import app.workout.BodyPart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BodyPartSelectLambda implements Function0 {
    public final Function1 onSelect;
    // Selects which body part this shared callback reports.
    public final int variant;

    /**
     * No range check is made: any variant outside 0 to 13, including negatives, falls to the Legs
     * branch in invoke.
     */
    public BodyPartSelectLambda(Function1 function1, int i) {
        this.variant = i;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.onSelect;
        // Several numbers share a part: 0, 5 and 10 give FullBody; 1, 7 and 11 give Arms; 2, 8 and
        // 12 give Abs; 3 and 13 give Butt; 4, 9 and the default give Legs. Only 6 gives Chest.
        // Every branch returns Unit.INSTANCE after its single call.
        switch (i) {
            case 0:
                function1.invoke(BodyPart.FullBody);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(BodyPart.Arms);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(BodyPart.Abs);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(BodyPart.Butt);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(BodyPart.Legs);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(BodyPart.FullBody);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(BodyPart.Chest);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(BodyPart.Arms);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(BodyPart.Abs);
                return Unit.INSTANCE;
            case 9:
                function1.invoke(BodyPart.Legs);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(BodyPart.FullBody);
                return Unit.INSTANCE;
            case 11:
                function1.invoke(BodyPart.Arms);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(BodyPart.Abs);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(BodyPart.Butt);
                return Unit.INSTANCE;
            default:
                function1.invoke(BodyPart.Legs);
                return Unit.INSTANCE;
        }
    }
}
