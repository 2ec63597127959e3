/*
 * Compose content callback around a stored action. Variant 0 draws the playback section, and any
 * other variant draws an action button, each receiving the same action.
 */
package app.workout2;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.workout2.WorkoutComposables;

public final class PageBodyLambda implements Function2 {
    public final int variant;
    public final Function0 action;

    /**
     * The changed argument is dropped. Only the action and variant are kept.
     */
    public PageBodyLambda(Function0 action, int changed, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Number) changed).intValue();
                // The playback section gets updateChangedFlags(7), and the button gets
                // updateChangedFlags(1). The incoming changed value is unboxed but not forwarded.
                WorkoutComposables.PlaybackSection(this.action, (Composer) composer, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                ((Number) changed).intValue();
                WorkoutComposables.ActionButton(this.action, (Composer) composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
