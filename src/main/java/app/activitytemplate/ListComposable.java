/*
 * Adapts WorkoutScreenKt.ActivityListContent to the two-argument function shape. invoke casts its
 * arguments to a Composer and an Integer, then passes the ten captured values, in constructor
 * order, plus that Composer. Unlike the sibling adapters, it also keeps an int field from
 * construction and feeds it into the final argument, so the code that builds the object chooses
 * part of that value.
 */
package app.activitytemplate;

import activity.template.ActivityTemplateConfig;

import app.lambda.SnackbarHost;
import androidx.compose.foundation.lazy.LazyListState;
import app.workout4.WorkoutActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {

    public final androidx.compose.ui.Modifier state;
    public final WorkoutActionViewModel handler;
    public final ActivityTemplateConfig listConfig;
    public final LazyListState navController;
    public final SnackbarHost viewState;
    public final Function0 onClick;
    public final Function1 onLoad;
    public final Function1 onPick;
    public final Function0 onNext;
    public final Function0 onDone;
    /**
     * Stored unchanged and read only in invoke, where the 1 bit is forced on.
     */
    public final int flags;

    public ListComposable(androidx.compose.ui.Modifier state, WorkoutActionViewModel handler,
                          ActivityTemplateConfig listConfig, LazyListState navController,
                          SnackbarHost viewState, Function0 onClick, Function1 onLoad,
                          Function1 onPick, Function0 onNext, Function0 onDone, int flags) {
        this.state = state;
        this.handler = handler;
        this.listConfig = listConfig;
        this.navController = navController;
        this.viewState = viewState;
        this.onClick = onClick;
        this.onLoad = onLoad;
        this.onPick = onPick;
        this.onNext = onNext;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        int changedFlags = ((Integer) changed).intValue();
        // The trailing argument is M0.b_2.C(flags | 1). Flags 6 gives C(7), while a value that is
        // already odd, such as 7, stays 7.
        WorkoutScreenKt.ActivityListContent(
                this.state,
                this.handler,
                this.listConfig,
                this.navController,
                this.viewState,
                this.onClick,
                this.onLoad,
                this.onPick,
                this.onNext,
                this.onDone,
                composer,
                M0.b_2.C(this.flags | 1)
        );
        return Unit.INSTANCE;
    }
}
