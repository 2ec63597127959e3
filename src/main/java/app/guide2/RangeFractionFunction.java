/*
 * Derives a float from a state on each call as (range - current value) * scale, reading the state
 * fresh every time; both modes compute the same.
 */
package app.guide2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class RangeFractionFunction implements Function0 {
    public final MutableState value;
    public final int range;
    public final float scale;
    public final int mode;

    public RangeFractionFunction(int i, MutableState mutableState, float f, int i2) {
        this.mode = i2;
        this.range = i;
        this.value = mutableState;
        this.scale = f;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        MutableState mutableState = this.value;
        switch (i) {
            case 0:
                // For example, range 10, a state of 4 and scale 2.5 give 15, while a state above
                // range gives a negative result.
                return Float.valueOf((this.range - ((Number) mutableState.getValue()).floatValue()) * this.scale);
            default:
                return Float.valueOf((this.range - ((Number) mutableState.getValue()).floatValue()) * this.scale);
        }
    }
}
