package app.guide2;

import app.range.MathUtils;

import kotlin.jvm.functions.Function1;

/**
 * Clamps a drag delta so the offset stays within [-maxOffset, 0] and, when
 * the offset changes, updates the pending value.
 */
public final class OffsetClampFunction implements Function1 {

    /** State holding the current offset. */
    public final androidx.compose.runtime.State offsetState;

    /** Maximum allowed distance below zero. */
    public final float maxOffset;

    /** State holding the last computed pending value. */
    public final androidx.compose.runtime.MutableState pendingValue;

    /** Reference value used as the anchor for the pending value. */
    public final int anchor;

    /** Divisor applied to the offset. */
    public final float scale;

    /** Multiplier applied to the scaled offset. */
    public final int steps;

    @Override
    public final Object invoke(Object deltaObj) {
        // Throws if the delta is null or not a Float.
        float offsetDelta = (Float) deltaObj;
        float desiredOffset = ((Number) this.offsetState.getValue()).floatValue();
        // The result is limited to [-maxOffset, 0]. With maxOffset 100, offset -90 and delta -20,
        // the target is -100.
        float targetOffset = MathUtils.clamp(desiredOffset + offsetDelta, -this.maxOffset, 0.0f);
        // The pending value is written only when the offset really moves. A zero delta, or a drag
        // further past a bound, leaves it unchanged.
        if (targetOffset != desiredOffset) {
            // With anchor 50, target -30, scale 10 and steps 2, this gives 50 - (-3 * 2) = 56.
            // Because the offset is never positive, the result is at least the anchor when scale
            // and steps are positive.
            Float clampedStep = Float.valueOf((float) this.anchor - ((targetOffset / this.scale) * this.steps));
            this.pendingValue.setValue(clampedStep);
        }
        // The part of the delta that was actually applied.
        return Float.valueOf(targetOffset - desiredOffset);
    }

    public OffsetClampFunction(androidx.compose.runtime.State mutableState, float v,
                               androidx.compose.runtime.MutableState pendingState, int val, float f, int steps) {
        this.offsetState = mutableState;
        this.maxOffset = v;
        this.pendingValue = pendingState;
        this.anchor = val;
        this.scale = f;
        this.steps = steps;
    }
}
