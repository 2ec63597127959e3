/*
 * Holds the arguments of a GradientGauge call and replays them with the Composer passed to invoke,
 * as a two-argument composable function.
 */
package app.guide2;

import java.util.List;

import androidx.compose.ui.Modifier;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderWrapperTwo implements Function2 {
    public final Modifier state;
    public final float step;
    public final List steps;
    public final long duration;
    public final float valueRange;
    public final int flags;
    public final int index;

    public SliderWrapperTwo(Modifier modifier2, float f, List list, long j, float f2, int i, int i2) {
        this.state = modifier2;
        this.step = f;
        this.steps = list;
        this.duration = j;
        this.valueRange = f2;
        this.flags = i;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // flags gets its low bit set before ComposeRuntime.updateFlags, so flags 4 goes in as 5,
        // and index is passed unchanged. The Integer second argument is only type-checked.
        ComponentsKt.GradientGauge(this.state, this.step, this.steps, this.duration, this.valueRange, (Composer) obj, ComposeRuntime.updateFlags(this.flags | 1), this.index);
        return Unit.INSTANCE;
    }
}
