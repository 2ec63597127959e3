/*
 * Compose content callback that draws an icon image for a stored resource id through
 * WorkoutComposables.IconImage.
 */
package app.workout2;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.workout2.WorkoutComposables;

public final class ButtonLambda implements Function2 {
    public final int iconRes;
    public final int changed;

    public ButtonLambda(int iconRes, int changed) {
        this.iconRes = iconRes;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number)changed).intValue();
        // The stored flags, not the incoming ones, are ORed with 1 and passed on. For example,
        // stored 4 becomes 5. IconImage takes the flags before the composer.
        WorkoutComposables.IconImage(this.iconRes, ComposeRuntime.updateChangedFlags(1 | this.changed), (Composer)composer);
        return Unit.INSTANCE;
    }
}
