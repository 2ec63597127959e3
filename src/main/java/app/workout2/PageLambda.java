/*
 * Compose content callback that draws an icon button from stored icon and label ids and an action,
 * forwarding the changed flags stored at construction.
 */
package app.workout2;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.workout2.WorkoutComposables;

public final class PageLambda implements Function2 {
    public final int iconRes;
    public final int labelRes;
    public final Function0 action;
    public final int changed;

    public PageLambda(int iconRes, int labelRes, Function0 action, int changed) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags, so stored 6 becomes 7 and
        // stored 7 stays 7. The incoming changed argument is only unboxed.
        WorkoutComposables.IconButton(this.iconRes, this.labelRes, this.action, (Composer) composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
