/*
 * Applies a drag delta to an offset kept between -maxDelta and 0, and mirrors the new offset into
 * a second state.
 */
package app.guide2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import app.range.MathUtils;

public final class DragFunction implements Function1 {
    public final MutableState value;
    public final float maxDelta;
    public final MutableState state;
    public final int limit;
    public final float scale;

    public DragFunction(MutableState mutableStateHolder, float f, MutableState mutableState, int i, float f2) {
        this.value = mutableStateHolder;
        this.maxDelta = f;
        this.state = mutableState;
        this.limit = i;
        this.scale = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        float floatValue2 = ((Number) this.value.getValue()).floatValue();
        // The new offset is the current offset plus the delta, passed to MathUtils.clamp with
        // -maxDelta and 0 as its bounds.
        float c = MathUtils.clamp(floatValue2 + floatValue, -this.maxDelta, 0.0f);
        // Writes happen only on change, so a delta that adds nothing leaves both states as they
        // are.
        if (c != floatValue2) {
            this.value.setValue(Float.valueOf(c));
            // state = limit - offset / scale; with limit 10, scale 50 and offset -100, state
            // becomes 12.
            this.state.setValue(Float.valueOf((float) this.limit - (c / this.scale)));
        }
        // Returns the part of the delta that took effect, which is 0 when nothing changed.
        return Float.valueOf(c - floatValue2);
    }
}
