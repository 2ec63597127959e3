/*
 * Compose content callback that draws a set-count label from a stored count and size through
 * WorkoutComposables.SetCountLabel.
 */
package app.workout2;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.workout2.WorkoutComposables;

public final class SlidingLambda implements Function2 {
    public final int count;
    public final float size;

    /**
     * Size comes before count in the constructor but after it in the call below, and changed is
     * dropped.
     */
    public SlidingLambda(float size, int count, int changed) {
        this.count = count;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The flags are the fixed updateChangedFlags(1), whatever the incoming changed value
        // holds.
        WorkoutComposables.SetCountLabel(this.count, this.size, (Composer) composer, ComposeRuntime.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
