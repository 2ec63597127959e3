/*
 * Captures every argument of one AppUtils.BottomInsetBox call so the call can be repeated. invoke
 * takes a Composer, recomputes the change flags from the stored changed value and passes the
 * stored fields through in their original order. The instance holds no mutable state, so each
 * invoke renders with the same captured values.
 */
package app.guide3;

import app.units.BarStyle;
import app.units.UnitValue;
import app.util6.AppUtils;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionRenderLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final UnitValue unitValue;
    public final BarStyle barStyle;
    public final Function1 onValueChange;
    public final Function1 onStyleChange;
    public final Function0 onDismiss;
    public final int changed;
    public final int defaults;

    public ActionRenderLambda(Modifier modifier2, boolean z, boolean z2, UnitValue unitValue, BarStyle barStyle, Function1 function1, Function1 function12, Function0 function0, int i, int i2) {
        this.modifier = modifier2;
        this.enabled = z;
        this.selected = z2;
        this.unitValue = unitValue;
        this.barStyle = barStyle;
        this.onValueChange = function1;
        this.onStyleChange = function12;
        this.onDismiss = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iChanged;
        // obj must be the Composer. obj2 is only cast to Integer and dereferenced, so a null or
        // non-Integer second argument throws; its value is otherwise unused.
        Composer GoalCurveContent = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is forced on before conversion, so a stored 6 becomes 7 here; defaults is
        // passed on unchanged.
        iChanged = ComposeRuntime.changedFlags(this.changed | 1);
        AppUtils.BottomInsetBox(this.modifier, this.enabled, this.selected, this.unitValue, this.barStyle, this.onValueChange, this.onStyleChange, this.onDismiss, GoalCurveContent, iChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
