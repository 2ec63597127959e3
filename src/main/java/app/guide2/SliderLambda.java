package app.guide2;

import M0.b_2;
import androidx.compose.ui.Modifier;
import kotlin.ranges.ClosedFloatingPointRange;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes JfSlider with the captured arguments and the updated changed
// flags.
public final class SliderLambda implements Function2 {

    /**
     * Fields are forwarded to JfSlider by position. interaction holds a ClosedFloatingPointRange and colors
     * a MutableInteractionSource, so go by the type, not the name.
     */
    public final Modifier modifier;
    public final float value;
    /**
     * This is a boxed Float, separate from the primitive value.
     */
    public final Float range;
    public final Function1 onChange;
    public final boolean enabled;
    public final ClosedFloatingPointRange interaction;
    public final int steps;
    public final Function0 onFinished;
    public final MutableInteractionSource colors;

    /** Caller's changed flags; bit 0 is set before they are passed on. */
    public final int changed;

    /** Second flags value, passed through unchanged. */
    public final int changed2;

    /**
     * Captures the arguments of JfSlider.
     */
    public SliderLambda(Modifier modifier, float value, Float range, Function1 onChange, boolean enabled, ClosedFloatingPointRange interaction, int steps, Function0 onFinished, MutableInteractionSource colors, int changed, int changed2) {
        this.modifier = modifier;
        this.value = value;
        this.range = range;
        this.onChange = onChange;
        this.enabled = enabled;
        this.interaction = interaction;
        this.steps = steps;
        this.onFinished = onFinished;
        this.colors = colors;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Invokes JfSlider with the captured arguments.
     */
    @Override
    public final Object invoke(Object composer, Object maskArg) {
        // The incoming flags are unboxed only so that null throws; the value is unused.
        androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) composer;
        ((Integer) maskArg).intValue();

        // Bit 0 is forced on, so captured flags 16 become 17.
        int groupKey = b_2.C(changed | 1);
        // The composer, the derived flags and changed2 follow the nine captured values.
        SliderKt.JfSlider(
                this.modifier,
                this.value,
                this.range,
                this.onChange,
                this.enabled,
                this.interaction,
                this.steps,
                this.onFinished,
                this.colors,
                composer0,
                groupKey,
                this.changed2);
        return Unit.INSTANCE;
    }
}
