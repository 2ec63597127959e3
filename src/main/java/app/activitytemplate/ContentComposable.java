/*
 * Adapts a screen call to the two-argument function shape. invoke receives a Composer and an
 * Integer, then calls WorkoutScreenKt.WorkoutScreen with the eight values captured at
 * construction, in constructor order, followed by that Composer. The fields are final and set only
 * in the constructor, so each invocation repeats the same call with the same inputs.
 */
package app.activitytemplate;

import activity.template.ActivityTemplateJson;

import androidx.compose.foundation.lazy.LazyListState;
import app.workout4.WorkoutActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {

    public final androidx.compose.ui.Modifier state;
    public final WorkoutActionViewModel scrollHandler;
    public final ActivityTemplateJson config;
    public final LazyListState navController;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function0 onRetry;
    public final Function1 onChange;

    public ContentComposable(androidx.compose.ui.Modifier state, WorkoutActionViewModel scrollHandler,
                             ActivityTemplateJson config, LazyListState navController,
                             Function0 onBack, Function1 onSelect, Function0 onRetry, Function1 onChange, int changed) {
        this.state = state;
        this.scrollHandler = scrollHandler;
        this.config = config;
        this.navController = navController;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // The first argument must be a Composer and the second an Integer. Any other type fails
        // with ClassCastException before the screen is called.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        int changedFlags = ((Integer) changed).intValue();
        // The final int argument is M0.b_2.C applied to a fixed constant, so it is the same on
        // every call.
        WorkoutScreenKt.WorkoutScreen(
                this.state,
                this.scrollHandler,
                this.config,
                this.navController,
                this.onBack,
                this.onSelect,
                this.onRetry,
                this.onChange,
                composer,
                M0.b_2.C(12582913)
        );
        return Unit.INSTANCE;
    }
}
