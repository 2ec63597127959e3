package app.guide2;

import M0.b_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes ActionDialog with the captured arguments and the updated
// changed flags.
public final class ButtonContentLambda implements Function2 {

    /**
     * Fields are forwarded to ActionDialog by position. Three are Strings, three are booleans and
     * two are Modifier, so swapping any of these still compiles.
     */
    public final Modifier modifier;

    public final Integer resId;

    public final String text;

    public final boolean enabled;

    public final boolean pressed;

    public final boolean focused;

    public final Function0 onClick;

    /**
     * This is a second Modifier, passed eighth. It is distinct from the first argument, modifier.
     */
    public final Modifier leadingModifier;

    public final String tooltip;

    public final String contentDescription;

    /** Caller's changed flags; bit 0 is set before they are passed on. */
    public final int changed;

    /** Second flags value, passed through unchanged. */
    public final int changed2;

    /**
     * Captures the arguments of ActionDialog.
     */
    public ButtonContentLambda(Modifier modifier, Integer resId, String text,
                               boolean enabled, boolean pressed, boolean focused,
                               Function0 onClick, Modifier leadingModifier,
                               String tooltip, String contentDescription,
                               int changed, int changed1) {
        this.modifier = modifier;
        this.resId = resId;
        this.text = text;
        this.enabled = enabled;
        this.pressed = pressed;
        this.focused = focused;
        this.onClick = onClick;
        this.leadingModifier = leadingModifier;
        this.tooltip = tooltip;
        this.contentDescription = contentDescription;
        this.changed = changed;
        // The constructor's changed1 is stored as changed2.
        this.changed2 = changed1;
    }

    /**
     * Invokes ActionDialog with the captured arguments.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue(); // null check only

        // Bit 0 is forced on, so captured flags 8 become 9.
        int stable = b_2.C(this.changed | 1);

        // The composer, the derived flags and changed2 follow the ten captured values.
        ComponentsKt.ActionDialog(modifier, resId, text, enabled, pressed, focused,
                                  onClick, this.leadingModifier, tooltip, contentDescription,
                                  comp, stable, this.changed2);

        return Unit.INSTANCE;
    }
}
