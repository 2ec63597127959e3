/*
 * Reads an Animatable's current value as a float. Variants 0 to 3 return whether it is strictly
 * above 0.24, 0.49, 0.74 or 0.99, and any other variant returns the Float itself. For example, 0.5
 * gives true for variants 0 and 1 and false for 2 and 3.
 */
package app.animation3;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function0;

public final class ThresholdCheck implements Function0 {
    public final Animatable $points$delegate;
    public final int variant;

    public ThresholdCheck(Animatable animatedFloat, int variant) {
        this.variant = variant;
        this.$points$delegate = animatedFloat;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(((Number) this.$points$delegate.getValue()).floatValue() > 0.24f);
            case 1:
                return Boolean.valueOf(((Number) this.$points$delegate.getValue()).floatValue() > 0.49f);
            case 2:
                return Boolean.valueOf(((Number) this.$points$delegate.getValue()).floatValue() > 0.74f);
            case 3:
                // The comparison is strict, so exactly 0.99 fails this check and 1.0 passes it.
                return Boolean.valueOf(((Number) this.$points$delegate.getValue()).floatValue() > 0.99f);
            default:
                return (Float) this.$points$delegate.getValue();
        }
    }
}
