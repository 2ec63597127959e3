/*
 * Writes a target float into a state when it drifts from the current value. invoke computes the
 * target as valueFunction(startValue) and stores it only if it differs from the state's current
 * value by more than a thousandth of range's width, and that current value lies inside bounds.
 * Every mode runs this same body.
 */
package app.guide2;

import app.range.ClosedFloatRange;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnimateValueAction implements Function0 {
    public final Function1 valueFunction;
    public final float startValue;
    public final MutableState animatedValue;
    public final ClosedFloatRange range;
    public final ClosedFloatRange bounds;
    public final int mode;

    public AnimateValueAction(ClosedFloatRange floatRange, Function1 function1, float f, MutableState mutableState, ClosedFloatRange floatRange2, int i) {
        this.mode = i;
        this.range = floatRange;
        this.valueFunction = function1;
        this.startValue = f;
        this.animatedValue = mutableState;
        this.bounds = floatRange2;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        MutableState mutableState = this.animatedValue;
        ClosedFloatRange closedFloatRange = this.bounds;
        switch (i) {
            case 0:
            default:
                ClosedFloatRange closedFloatRange2 = this.range;
                // The tolerance scales with the range: for 0..100 it is 0.1, so a target of 40.05
                // against a current 40 leaves the state untouched.
                float epsilon = (closedFloatRange2.endInclusive - closedFloatRange2.start) / 1000;
                float nonDimensionalValue = ((Number) this.valueFunction.invoke(this.startValue)).floatValue();
                if (Math.abs(nonDimensionalValue - ((Number) mutableState.getValue()).floatValue()) > epsilon) {
                    float f = ((Number) mutableState.getValue()).floatValue();
                    // Both ends of bounds are inclusive, and the current value is tested, not the
                    // target: a current 120 with bounds 0..100 is left as is even when the target
                    // is far away.
                    if (f >= closedFloatRange.start && f <= closedFloatRange.endInclusive) {
                        mutableState.setValue(Float.valueOf(nonDimensionalValue));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
