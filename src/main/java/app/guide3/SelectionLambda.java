/*
 * Wraps one of two composable calls that take the same captured arguments, so either call can be
 * run again through invoke with a Composer. The mode field picks which call runs. Both branches
 * ignore the incoming int and pass flags built from the constant 1.
 */
package app.guide3;

import app.billing.SharedUtils;
import app.util6.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import units.UnitSystem;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final /* synthetic */ class SelectionLambda implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ UnitSystem context;
    public final /* synthetic */ boolean checked;
    public final /* synthetic */ int index;
    public final /* synthetic */ int mode;
    public final /* synthetic */ int start;
    public final /* synthetic */ int end;
    public final /* synthetic */ int step;
    public final /* synthetic */ int count;

    /**
     * flags is not stored. mode is the only selector, and any value other than 0 goes to the
     * second branch.
     */
    public SelectionLambda(int index, int start, int end, int step, int count, int flags, int mode, Modifier modifier, UnitSystem unitSystem, Function1 onSelect, boolean checked) {
        this.mode = mode;
        this.modifier = modifier;
        this.checked = checked;
        this.index = index;
        this.context = unitSystem;
        this.onSelect = onSelect;
        this.start = start;
        this.end = end;
        this.step = step;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mode 0 calls SharedUtils.SelectionButton, and any other mode calls
        // AppUtils.SizedLabelRow with the same arguments, with start, end, step and count in that
        // order.
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SharedUtils.SelectionButton(this.modifier, this.checked, this.index, this.context, this.onSelect, this.start, this.end, this.step, this.count, composer, ComposeRuntime.adjustChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppUtils.SizedLabelRow(this.modifier, this.checked, this.index, this.context, this.onSelect, this.start, this.end, this.step, this.count, composer, ComposeRuntime.adjustChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
