/*
 * Composable content lambda with two kinds chosen by the last constructor argument: kind 0 renders
 * an effect around a Modifier, and any other kind renders a schedule day row for a
 * ScheduleDayItem. Both kinds pass the same two flags and two callbacks, but in different argument
 * orders.
 */
package app.plan.ui;

import app.helpers2.AppHelpers;
import app.schedule.ScheduleDayItem;
import app.ui2.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class ScreenEffectAction implements Function2 {

    public final int kind;
    public final Object target;
    public final boolean flagA;
    public final boolean flagB;
    public final Function0 onStart;
    public final Function0 onEnd;

    /**
     * The first int argument is not stored; only i2 becomes the kind, and target stays untyped
     * until invoke casts it.
     */
    public ScreenEffectAction(Object target, boolean z, boolean z2, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.target = target;
        this.flagA = z;
        this.flagB = z2;
        this.onStart = function0;
        this.onEnd = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.kind) {
            // Kind 0 needs target to be a Modifier. Any other kind needs a ScheduleDayItem, or
            // the cast throws ClassCastException.
            case 0:
                Composer composer = (Composer) obj;
                obj2.getClass();
                int i = ComposeRuntime.computeKey(24631);
                // renderEffect takes the computed key and Composer before the modifier, callbacks
                // and flags, unlike DayRow, which takes them last.
                StringResources.renderEffect(i, composer, (Modifier) this.target, this.onStart, this.onEnd, this.flagA, this.flagB);
                obj3 = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                obj2.getClass();
                AppHelpers.DayRow((ScheduleDayItem) this.target, this.flagA, this.flagB, this.onStart, this.onEnd, composer2, ComposeRuntime.computeKey(1));
                obj3 = Unit.INSTANCE;
                break;
        }
        return obj3;
    }
}
