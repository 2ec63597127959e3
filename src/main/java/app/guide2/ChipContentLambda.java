package app.guide2;

import M0.b_2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes TitledDialogHeader with the captured arguments and the updated
// changed flags.
public final class ChipContentLambda implements Function2 {

    /**
     * Fields are forwarded to TitledDialogHeader in declaration order. title and subtitle are both
     * Strings, and the three booleans are adjacent, so a swap still compiles.
     */
    public final Modifier modifier;

    public final Integer resId;

    public final String title;

    public final String subtitle;

    public final boolean selected;

    public final boolean checked;

    public final boolean visible;

    public final Function0 onClick;

    public final Function3 colors;

    /** Caller's changed flags; bit 0 is set before they are passed on. */
    public final int changed;

    /** Second flags value, passed through unchanged. */
    public final int changed2;

    /**
     * Captures the arguments of TitledDialogHeader.
     */
    public ChipContentLambda(Modifier modifier, Integer resId, String title,
                             String subtitle, boolean selected, boolean checked,
                             boolean visible, Function0 onClick, Function3 colors,
                             int changed, int changed1) {
        this.modifier = modifier;
        this.resId = resId;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.checked = checked;
        this.visible = visible;
        this.onClick = onClick;
        this.colors = colors;
        this.changed = changed;
        // The constructor's changed1 is stored as changed2.
        this.changed2 = changed1;
    }

    /**
     * Invokes TitledDialogHeader with the captured arguments.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue(); // null check only

        // Bit 0 is forced on, so captured flags 2 become 3.
        int stable = b_2.C(this.changed | 1);

        // The composer, the derived flags and changed2 follow the nine captured values, in that
        // order.
        ComponentsKt.TitledDialogHeader(modifier, resId, title, subtitle,
                selected, checked, visible, onClick, colors,
                comp, stable, this.changed2);

        return Unit.INSTANCE;
    }
}
