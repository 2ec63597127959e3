/*
 * Adapts a ToggleButton call to a two-argument function that a composer can invoke: it holds every
 * argument the button needs and forwards them with the supplied Composer on each call.
 */
package app.guide2;

import androidx.compose.ui.Modifier;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonWrapper implements Function2 {
    public final Modifier state;
    public final boolean enabled;
    public final int flags;
    public final boolean pressed;
    public final boolean focused;
    public final Function0 onClick;
    public final int index;
    public final int version;

    public ButtonWrapper(Modifier modifier2, boolean z, int i, boolean z2, boolean z3, Function0 function0, int i2, int i3) {
        this.state = modifier2;
        this.enabled = z;
        this.flags = i;
        this.pressed = z2;
        this.focused = z3;
        this.onClick = function0;
        this.index = i2;
        this.version = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument must be an Integer, or the cast throws; its value does not reach
        // ToggleButton. The low bit of index is always set before ComposeRuntime.updateFlags, and
        // version is passed through unchanged.
        ComponentsKt.ToggleButton(this.state, this.enabled, this.flags, this.pressed, this.focused, this.onClick, (Composer) obj, ComposeRuntime.updateFlags(this.index | 1), this.version);
        return Unit.INSTANCE;
    }
}
