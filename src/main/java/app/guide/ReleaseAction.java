/*
 * A no-argument callback whose only effect is on the given FocusManager; it returns Unit.
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the focus manager's focus. Kind 0 and every other kind do the same thing.
 */
public final class ReleaseAction implements Function0 {
    public final int kind;
    public final androidx.compose.ui.focus.FocusManager controller;


    /**
     * kind comes last in the parameter list and has no effect on the result.
     */
    public ReleaseAction(androidx.compose.ui.focus.FocusManager cacheReleaseController, int i) {
        kind = i;
        controller= cacheReleaseController;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        androidx.compose.ui.focus.FocusManager controller= this.controller;
        switch (i) {
            case 0: {
                // Passing false does not force the clear, so a component holding focus can keep
                // it.
                controller.clearFocus(false);
                return Unit.INSTANCE;
            }
        }
        controller.clearFocus(false);
        return Unit.INSTANCE;
    }
}
