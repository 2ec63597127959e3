package app.guide2;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.context.DelayUtils;
import app.util5.ColorRounding;

import androidx.compose.foundation.gestures.ScrollableState;

/**
 * When the flag is set, clears it and launches an animation that moves the
 * offset to the nearest multiple of the step.
 */
public final class SnapOffsetEffect implements androidx.compose.runtime.DisposableEffectResult {

    /** Flag that triggers the snap; cleared when the snap is launched. */
    public final androidx.compose.runtime.MutableState flag;

    /** State holding the current offset. */
    public final androidx.compose.runtime.State offsetState;

    /** Step size the offset snaps to. */
    public final float threshold;

    /** Coroutine scope used to launch the snap animation. */
    public final CoroutineScope scope;

    /** Animatable passed to the snap animation. */
    public final ScrollableState animatable;

    /**
     * Both branches are the same except for the last RulerScrollAnimation argument: 0 when kind is
     * 0, and 1 otherwise.
     */
    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.MutableState state = this.flag;
                if (((Boolean) state.getValue()).booleanValue()) {
                    // The flag is cleared before the launch, so a repeated call starts no second
                    // animation until the flag is set again.
                    state.setValue(Boolean.FALSE);
                    float offset = ((Number) this.offsetState.getValue()).floatValue();
                    float currentSubStep = this.threshold;
                    // The offset is rounded to the nearest multiple of the step. For example,
                    // offset 37 with step 10 gives 3.7, which rounds to 4, so the snapped offset
                    // is 40. A step of 0 makes the quotient infinite or NaN.
                    float snappedOffset = ColorRounding.round(offset / currentSubStep) * currentSubStep;
                    // The animation receives the remaining distance, here 40 - 37 = 3, not the
                    // target offset.
                    RulerScrollAnimation anim = new RulerScrollAnimation(this.animatable, snappedOffset - offset, null, 0);
                    DelayUtils.launch(this.scope, null, null, anim, 3);
                }
                return;
            }
            default: {
                androidx.compose.runtime.MutableState state = this.flag;
                if (((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.FALSE);
                    float offset = ((Number) this.offsetState.getValue()).floatValue();
                    float currentSubStep = this.threshold;
                    float snappedOffset = ColorRounding.round(offset / currentSubStep) * currentSubStep;
                    RulerScrollAnimation anim = new RulerScrollAnimation(this.animatable, snappedOffset - offset, null, 1);
                    DelayUtils.launch(this.scope, null, null, anim, 3);
                }
                return;
            }
        }
    }

    public SnapOffsetEffect(androidx.compose.runtime.MutableState booleanState, androidx.compose.runtime.State mutableState,
                            float v, CoroutineScope coroutineScope,
                            ScrollableState floatAnimatable, int dummy) {
        this.kind = dummy;
        this.flag = booleanState;
        this.offsetState = mutableState;
        this.threshold = v;
        this.scope = coroutineScope;
        this.animatable = floatAnimatable;
    }

    /**
     * Set from the constructor's last argument. 0 selects the first branch and any other value the
     * second.
     */
    public final int kind;
}
