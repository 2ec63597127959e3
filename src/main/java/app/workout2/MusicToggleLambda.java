/*
 * Compose content callback that draws a metric row from a stored icon id, label, selected and
 * enabled flags, and click action through WorkoutComposables.MetricRow.
 */
package app.workout2;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.workout2.WorkoutComposables;

public final class MusicToggleLambda implements Function2 {
    public final int iconRes;
    public final String label;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The changed argument is accepted but not stored.
     */
    public MusicToggleLambda(int iconRes, String label, boolean selected, boolean enabled, Function0 onClick, int changed) {
        this.iconRes = iconRes;
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The flags are the fixed updateChangedFlags(3079). Neither the incoming changed value nor
        // the constructor's changed argument reaches MetricRow.
        WorkoutComposables.MetricRow(this.iconRes, this.label, this.selected, this.enabled, this.onClick, (Composer) composer, ComposeRuntime.updateChangedFlags(3079));
        return Unit.INSTANCE;
    }
}
