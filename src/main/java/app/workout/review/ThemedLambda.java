/*
 * Composable wrapper around one ComposableLambda: mode 0 renders it through
 * WorkoutReviewComposables.ReviewScreen, and other modes through LazyListItemContent.render.
 */
package app.workout.review;

import androidx.compose.runtime.internal.ComposableLambda;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.fling.LazyListItemContent;

public final class ThemedLambda implements Function2 {

    public final int mode;
    public final ComposableLambda content;

    /**
     * The second argument is not stored.
     */
    public ThemedLambda(ComposableLambda content, int i, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer arg4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Flags are derived from a fixed 7 rather than from obj2, whose value is unboxed
                // and ignored; null or a non-Integer throws.
                int i = ComposeRuntime.updateChangedFlags(7);
                WorkoutReviewComposables.ReviewScreen(this.content, arg4, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer arg4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposeRuntime.updateChangedFlags(7);
                // Any mode other than 0, such as 1 or -1, lands here.
                LazyListItemContent.render(this.content, arg4, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
