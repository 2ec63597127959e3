/*
 * Holds the arguments of a SliderTrack call and replays them with the Composer passed to invoke,
 * as a two-argument composable function.
 */
package app.guide2;

import java.util.List;

import androidx.compose.ui.Modifier;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderComposeWrapper implements Function2 {
    public final Modifier state;
    public final float step;
    public final Float onValue;
    public final List steps;
    public final float valueRange;

    public SliderComposeWrapper(Modifier modifier2, float f, Float f2, List list, float f3, int i) {
        this.state = modifier2;
        this.step = f;
        this.onValue = f2;
        this.steps = list;
        this.valueRange = f3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument must be an Integer, or the cast throws. The flags handed to
        // SliderTrack are always ComposeRuntime.updateFlags(1), whatever that Integer holds.
        SliderKt.SliderTrack(this.state, this.step, this.onValue, this.steps, this.valueRange, (Composer) obj, ComposeRuntime.updateFlags(1));
        return Unit.INSTANCE;
    }
}
