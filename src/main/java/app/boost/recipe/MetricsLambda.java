/*
 * Replays a ComposeWidgetsKt.MetricsBlock call with the stored count, index, two long times, flags
 * and modifier against the composer it is given.
 */
package app.boost.recipe;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MetricsLambda implements Function2 {
    public final int count;
    public final int index;
    public final long startTime;
    public final long endTime;
    public final int flags;
    public final androidx.compose.ui.Modifier modifier;

    public MetricsLambda(int i, int i2, long j, long j2, int i3, androidx.compose.ui.Modifier modifier2, int i4) {
        this.count = i;
        this.index = i2;
        this.startTime = j;
        this.endTime = j2;
        this.flags = i3;
        this.modifier = modifier2;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The value given to C is the constant 28033 rather than anything captured. Every replay
        // therefore sends the same changed flags, whatever int the caller passes.
        int changedFlags = M0.b_2.C(28033);
        ComposeWidgetsKt.MetricsBlock(this.count, this.index, this.startTime, this.endTime, this.flags, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
