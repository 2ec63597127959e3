/*
 * Keeps every argument of a FeedbackViewsKt.ActionButton call for a ContinuationForPostBody, so
 * the call can be made again with a new Composer.
 */
package app.review3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeReviewLambda implements Function2 {
    public final ContinuationForPostBody review;

    public final boolean visible;

    public final String text;

    public final long id;

    /**
     * Forwarded to ActionButton unchanged. Unlike the kind fields of the sibling lambdas, it
     * selects no branch here.
     */
    public final int kind;

    public final Function1 onAction;

    public final Modifier state;

    public final int changedFlags;

    public ComposeReviewLambda(ContinuationForPostBody review, boolean visible, String text, long id, int kind, Function1 onAction, Modifier state, int changedFlags) {
        this.review = review;
        this.visible = visible;
        this.text = text;
        this.id = id;
        this.kind = kind;
        this.onAction = onAction;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Takes the stored flags with bit 0 set, so 8 becomes 9, then adjusts them with
        // updateChangedFlags.
        int i = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        // Arguments follow the field order exactly, with composer and flags added at the end.
        FeedbackViewsKt.ActionButton(this.review, this.visible, this.text, this.id, this.kind, this.onAction, this.state, composer, i);
        return Unit.INSTANCE;
    }
}
