/*
 * Keeps every argument of one ComposeWidgetsKt.GradientBlock call so the call can be run again
 * with whatever composer it is later invoked with.
 */
package app.boost.recipe;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GradientLambda implements Function2 {
    public final float width;
    public final androidx.compose.ui.Modifier modifier;
    public final float height;
    public final long startColor;
    public final long endColor;
    public final int changed;

    public GradientLambda(float f, androidx.compose.ui.Modifier modifier2, float f2, long j, long j2, int i) {
        this.width = f;
        this.modifier = modifier2;
        this.height = f2;
        this.startColor = j;
        this.endColor = j2;
        this.changed = i;
    }

    /**
     * The int second argument is read and dropped. The flags passed on come from the stored
     * changed value with bit 0 set, for example 4 becoming 5, after passing through C.
     */
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = M0.b_2.C(this.changed | 1);
        ComposeWidgetsKt.GradientBlock(this.width, this.modifier, this.height, this.startColor, this.endColor, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
