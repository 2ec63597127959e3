package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls e1.j_2.a on the controller. Kind 0 and every other kind do the same thing.
 */
public final class ReleaseAction implements Function0 {
    public final int kind;
    public final e1.j_2 controller;


    public ReleaseAction(e1.j_2 cacheReleaseController, int i) {
        kind = i;
        controller= cacheReleaseController;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        e1.j_2 controller= this.controller;
        switch (i) {
            case 0: {
                controller.clearFocus();
                return Unit.a;
            }
        }
        controller.clearFocus();
        return Unit.a;
    }
}
