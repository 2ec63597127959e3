/*
 * Composable wrapper that passes an optional Integer, a boolean, a stroke width, an optional Float
 * and a Modifier to AppHelpers.DrawOptionalIcon on the given composer.
 */
package app.workout.review;

import androidx.compose.ui.Modifier;

import app.helpers2.AppHelpers;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateLambda implements Function2 {

    public final int mode;
    public final Integer changelog;
    public final boolean showReminder;
    public final float strokeWidth;
    public final Float strokeAlpha;

    public final Modifier style;

    /**
     * The sixth int is not stored. changelog and strokeAlpha are boxed types that can hold null,
     * and they are passed on as they are.
     */
    public UpdateLambda(Integer changelog, boolean showReminder, float strokeWidth, Float strokeAlpha, Modifier style, int i, int mode) {
        this.mode = mode;
        this.changelog = changelog;
        this.showReminder = showReminder;
        this.strokeWidth = strokeWidth;
        this.strokeAlpha = strokeAlpha;
        this.style = style;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are the same call, so mode has no effect on output.
        switch (mode) {
            case 0: {
                Composer r_ = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags come from a fixed 1; obj2 is only cast, so null or a non-Integer value
                // throws.
                int i = ComposeRuntime.updateChangedFlags(1);
                AppHelpers.DrawOptionalIcon(this.changelog, this.showReminder, this.strokeWidth, this.strokeAlpha, this.style, r_, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer r_ = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = ComposeRuntime.updateChangedFlags(1);
                AppHelpers.DrawOptionalIcon(this.changelog, this.showReminder, this.strokeWidth, this.strokeAlpha, this.style, r_, i);
                return Unit.INSTANCE;
            }
        }
    }
}
