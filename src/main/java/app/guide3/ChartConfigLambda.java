/*
 * Holds the arguments of one SharedUtils.WeightSelector call so that call can run again later as a
 * two-argument function given a Composer and an int. invoke ignores that int and builds flags from
 * the stored changed value with bit 1 set, using ComposeRuntime.adjustChangedFlags. It passes
 * everything else through unchanged and returns Unit.
 */
package app.guide3;

import app.billing.SharedUtils;
import app.units.BarStyle;
import app.units.UnitValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final /* synthetic */ class ChartConfigLambda implements Function2 {
    public final /* synthetic */ BarStyle barStyle;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;
    public final /* synthetic */ Modifier context;
    public final /* synthetic */ boolean highlighted;
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ float enabled;
    public final /* synthetic */ Function1 onValueChange;
    public final /* synthetic */ Function1 onStyleChange;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ UnitValue style;
    public final /* synthetic */ boolean value;

    /**
     * Parameters are stored under names that differ: unitValue goes to style, and modifier goes to
     * context. invoke forwards them in this same order, which must match WeightSelector's
     * parameter order.
     */
    public ChartConfigLambda(Modifier modifier, boolean value, UnitValue unitValue, float enabled, boolean selected, BarStyle barStyle, boolean highlighted, Function1 onValueChange, Function1 onStyleChange, Function0 onDismiss, int changed, int defaults) {
        this.context = modifier;
        this.value = value;
        this.style = unitValue;
        this.enabled = enabled;
        this.selected = selected;
        this.barStyle = barStyle;
        this.highlighted = highlighted;
        this.onValueChange = onValueChange;
        this.onStyleChange = onStyleChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = ComposeRuntime.adjustChangedFlags(this.changed | 1);
        // defaults is passed exactly as received, while changed is adjusted first.
        SharedUtils.WeightSelector(this.context, this.value, this.style, this.enabled, this.selected, this.barStyle, this.highlighted, this.onValueChange, this.onStyleChange, this.onDismiss, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
