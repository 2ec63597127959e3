/*
 * Stores the review, two booleans, a title string with a resource id and an action callback, so
 * FeedbackViewsKt.FeedbackOption can be called again with a Composer. Unlike most sibling lambdas,
 * it holds no Modifier.
 */
package app.review3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class ComposeTitleLambda implements Function2 {
    public final ContinuationForPostBody review;

    public final boolean visible;

    public final boolean expanded;

    public final String title;

    public final int titleResId;

    public final Function1 onAction;

    public final int changedFlags;

    public ComposeTitleLambda(ContinuationForPostBody review, boolean visible, boolean expanded, String title, int titleResId, Function1 onAction, int changedFlags) {
        this.review = review;
        this.visible = visible;
        this.expanded = expanded;
        this.title = title;
        this.titleResId = titleResId;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Changed flags with bit 0 forced on, so 10 becomes 11, then adjusted by
        // updateChangedFlags.
        int i = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        // Both title and titleResId are passed through unchanged, alongside the two booleans.
        FeedbackViewsKt.FeedbackOption(this.review, this.visible, this.expanded, this.title, this.titleResId, this.onAction, composer, i);
        return Unit.INSTANCE;
    }
}
