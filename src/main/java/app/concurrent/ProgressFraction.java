/*
 * Supplies a scroll progress fraction from 0 to 1, read fresh from the layout state's int states
 * on each invoke. A non-zero lock value forces a full 1.
 */
package app.concurrent;

// coil.request.AnimationController is a Kotlin typealias of Compose's MutableIntState (Java can't see it).
import androidx.compose.runtime.MutableIntState;

import app.main.actions.ActivityTemplateState;

import kotlin.jvm.functions.Function0;

public final class ProgressFraction implements Function0 {

    public final ActivityTemplateState layoutState;
    public final float offsetPx;
    public final float rangePx;

    public ProgressFraction(final ActivityTemplateState layoutState, final float offsetPx, final float rangePx) {
        this.layoutState = layoutState;
        this.offsetPx = offsetPx;
        this.rangePx = rangePx;
    }

    @Override
    public final Object invoke() {
        float f;
        // A non-zero lock value short-circuits to 1.0 without reading the position.
        if (((MutableIntState)layoutState.scrollInfo.lockState).getValue() != 0) {
            f = 1.0f;
        } else {
            // Clamps position minus offset into [0, rangePx], then divides by rangePx. Position
            // 150, offset 100 and rangePx 200 give 50 / 200 = 0.25; position 80 gives 0; position
            // 400 gives 1. A rangePx of 0 yields NaN.
            f = ((MutableIntState)layoutState.scrollInfo.positionState).getValue() - this.offsetPx;
            float value = 0.0f;
            float rangePx;
            if (f < 0.0f) {
                f = value;
            }
            rangePx = this.rangePx;
            if (f > rangePx) {
                value = rangePx;
            }
            else {
                value = f;
            }
            f = value / rangePx;
        }
        // The float is boxed to Float because Function0 returns Object.
        return f;
    }
}
