/*
 * Captures the arguments of one StringResources.UnitToggle call and repeats that call with the
 * Composer passed to invoke, ignoring invoke's second argument.
 */
package app.guide3;

import androidx.compose.ui.Modifier;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui2.StringResources;
import app.units.BarStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UnitToggleLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final int value;
    public final boolean enabled;
    public final BarStyle barStyle;
    public final Function1 onValueChange;
    public final Function0 onClick;
    /**
     * On each replay bit 0 is ORed into changed before updateChangedFlags, so 8 becomes 9;
     * defaults is passed through unchanged as the last argument.
     */
    public final int changed;
    public final int defaults;

    public UnitToggleLambda(Modifier modifier2, boolean z, int i, boolean z_2, BarStyle barStyle, Function1 function1, Function0 function0, int i_2, int i_3) {
        this.modifier = modifier2;
        this.selected = z;
        this.value = i;
        this.enabled = z_2;
        this.barStyle = barStyle;
        this.onValueChange = function1;
        this.onClick = function0;
        this.changed = i_2;
        this.defaults = i_3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Each invoke passes the same stored values, so the replayed call can differ only through
        // the Composer it receives.
        StringResources.UnitToggle(this.modifier, this.selected, this.value, this.enabled, this.barStyle, this.onValueChange, this.onClick, composer, ComposeRuntime.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
