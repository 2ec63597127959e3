/*
 * Two-argument composable adapter that replays one fixed set of arguments into one of two row
 * composables chosen by mode: IconSelectableRow for mode 0, and RatingDialogUi.actionItem for any
 * other mode.
 */
package app.guide2;

import androidx.compose.ui.Modifier;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import ui.dialog.RatingDialogUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldWrapper implements Function2 {
    public final Modifier state;
    public final String text;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function0 onClick;
    public final Function1 onValue;
    public final int mode;

    public TextFieldWrapper(Modifier state, String text, boolean enabled, boolean readOnly, Function0 function0, Function1 function1, int interactionBound, int mode) {
        this.mode = mode;
        this.state = state;
        this.text = text;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onClick = function0;
        this.onValue = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ((Integer) obj2).getClass();
                // Each branch checks that the second argument is an Integer, then passes the fixed
                // value 196609 through ComposeRuntime.updateFlags, whatever that Integer holds.
                ComponentsKt.IconSelectableRow(this.state, this.text, this.enabled, this.readOnly, this.onClick, this.onValue, (Composer) obj, ComposeRuntime.updateFlags(196609));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Same arguments and flags as mode 0, so switching mode changes only the
                // composable that renders them.
                RatingDialogUi.actionItem(this.state, this.text, this.enabled, this.readOnly, this.onClick, this.onValue, (Composer) obj, ComposeRuntime.updateFlags(196609));
                return Unit.INSTANCE;
        }
    }

}
