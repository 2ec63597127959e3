/*
 * Composable wrapper that passes the view model, feedback type, boolean and change callback to
 * SelectorComponentsKt.ChipSection on the given composer.
 */
package app.workout.review;

import app.activities2.FeedbackViewModel;
import workout2.FeedbackType;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
    public final int mode;

    public final FeedbackViewModel developerOptionsViewModel;
    public final FeedbackType effectiveTheme;
    public final Function1 onThemeChanged;
    public final boolean resolvedTheme;

    /**
     * The boolean comes third here, and ChipSection gets the same view model, type, boolean and
     * callback order; the fifth int is not stored.
     */
    public RenderLambda(FeedbackViewModel renderer, FeedbackType layout, boolean enabled, Function1 onChange, int i, int mode) {
        this.mode = mode;
        this.developerOptionsViewModel = renderer;
        this.effectiveTheme = layout;
        this.resolvedTheme = enabled;
        this.onThemeChanged = onChange;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every mode makes the same ChipSection call.
        switch (this.mode) {
            case 0: {
                Composer r_ = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags start from a fixed 1; obj2 is only cast, so null or a non-Integer value
                // throws.
                int i = ComposeRuntime.updateChangedFlags(1);
                SelectorComponentsKt.ChipSection(this.developerOptionsViewModel, this.effectiveTheme, this.resolvedTheme, this.onThemeChanged, r_, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer r_ = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = ComposeRuntime.updateChangedFlags(1);
                SelectorComponentsKt.ChipSection(this.developerOptionsViewModel, this.effectiveTheme, this.resolvedTheme, this.onThemeChanged, r_, i);
                return Unit.INSTANCE;
            }
        }
    }
}
