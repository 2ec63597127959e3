/*
 * Replays one GuideUiUtils.FocusAreaContent call with a later Composer. The constructor captures
 * every argument, and invoke forwards them in the same order, with the Composer and recomputed
 * change flags inserted before the unchanged defaults mask. The content slot is passed through as
 * a ComposableLambda and is not invoked here.
 */
package app.guide3;

import app.guide.ui2.GuideUiUtils;
import app.units.BarStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import units.UnitSystem;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardRenderLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    /**
     * current and total are passed on as separate ints, and nothing in this class checks that
     * current lies within total.
     */
    public final int current;
    public final int total;
    public final UnitSystem unitSystem;
    public final BarStyle barStyle;
    public final Function1 onValueChange;
    public final Function1 onStyleChange;
    public final Function0 onDismiss;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public CardRenderLambda(Modifier modifier2, boolean z, boolean z2, int i, int i2, UnitSystem unitSystem, BarStyle barStyle, Function1 function1, Function1 function12, Function0 function0, ComposableLambda composableLambda, int i3, int i4) {
        this.modifier = modifier2;
        this.enabled = z;
        this.selected = z2;
        this.current = i;
        this.total = i2;
        this.unitSystem = unitSystem;
        this.barStyle = barStyle;
        this.onValueChange = function1;
        this.onStyleChange = function12;
        this.onDismiss = function0;
        this.content = composableLambda;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iChanged;
        // Only the Composer comes from the call. obj2 must be a non-null Integer, but its value is
        // discarded.
        Composer GoalCurveContent = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 forces the low bit before ComposeRuntime.changedFlags converts it, so 0
        // becomes 1.
        iChanged = ComposeRuntime.changedFlags(this.changed | 1);
        GuideUiUtils.FocusAreaContent(this.modifier, this.enabled, this.selected, this.current, this.total, this.unitSystem, this.barStyle, this.onValueChange, this.onStyleChange, this.onDismiss, this.content, GoalCurveContent, iChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
