package app.guide2;

import M0.b_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.gestures.Orientation;

// Re-invokes CircularGauge with the captured arguments and the updated
// changed flags.
public final class ComposeForwardLambda implements Function2 {

    /**
     * The fields are forwarded to CircularGauge in declaration order. Several of them are ints, so
     * a swapped pair still compiles.
     */
    public final Modifier modifier;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final int padding;
    public final int spacing;
    public final int count;
    public final Integer tint;
    public final androidx.compose.runtime.MutableState state;
    public final Orientation colorSpec;

    /** Caller's changed flags; bit 0 is set before they are passed on. */
    public final int changed;

    /** Second flags value, passed through unchanged. */
    public final int changed2;

    /**
     * Captures the arguments of CircularGauge.
     */
    public ComposeForwardLambda(Modifier modifier, boolean enabled, int width, int height, int padding, int spacing,
                                 int count, Integer tint, androidx.compose.runtime.MutableState state, Orientation colorSpec,
                                 int changed, int changed2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.count = count;
        this.tint = tint;
        this.state = state;
        this.colorSpec = colorSpec;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Invokes CircularGauge with the captured arguments.
     *
     * @param composer the composer
     * @param changed incoming flags (only checked for null)
     * @return Unit
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming flags are unboxed only so that null throws; the value is unused.
        androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();

        // Bit 0 is forced on, so captured flags 4 become 5.
        int stable = b_2.C(this.changed | 1);
        // The order must match CircularGauge's parameters: the captured values, then the composer,
        // the derived flags and changed2.
        ComponentsKt.CircularGauge(modifier, enabled, width, height, padding, spacing, count, tint, state, colorSpec,
                composer0, stable, changed2);

        return Unit.INSTANCE;
    }
}
