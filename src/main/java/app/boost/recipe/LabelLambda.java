/*
 * Stores the arguments of a ComposeWidgetsKt.LabelBlock call, namely mode, two texts, enabled
 * state, modifier and click callback. It replays that call against the composer it is invoked
 * with.
 */
package app.boost.recipe;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    public final int mode;
    public final String label;
    public final String subtitle;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onClick;
    public final int changed;

    public LabelLambda(int i, String str, String str2, boolean z, androidx.compose.ui.Modifier modifier2, Function1 function1, int i3) {
        this.mode = i;
        this.label = str;
        this.subtitle = str2;
        this.enabled = z;
        this.modifier = modifier2;
        this.onClick = function1;
        this.changed = i3;
    }

    /**
     * Only the composer is taken from the call, and the int argument is ignored. The stored
     * changed value gets bit 0 forced on, so 0 becomes 1, and goes through C before it reaches
     * LabelBlock.
     */
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = M0.b_2.C(this.changed | 1);
        ComposeWidgetsKt.LabelBlock(this.mode, this.label, this.subtitle, this.enabled, this.modifier, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
