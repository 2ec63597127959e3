/*
 * Adapts a feedback form to a two-argument composable function, so Compose can call it with a
 * Composer and a changed-flags int. The tag picks the body: tag 0 draws FormContent only when the
 * composer decides the group must run, tag 1 calls SelectorScreen, and any other tag calls
 * FormContent. Tags other than 0 pass freshly updated flags. Every branch passes the view model
 * and the four callbacks through unchanged and returns Unit.
 */
package app.workout.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.activities2.FeedbackViewModel;

public final class FeedbackScreenContent implements Function2 {
    public final int tag;
    public final FeedbackViewModel state;
    public final Function1 onTypeSelected;
    public final Function1 onChipSelected;
    public final Function0 onSubmit;
    public final Function0 onClose;

    /**
     * Always sets tag 0, so instances built here take the skippable FormContent path in invoke.
     */
    public FeedbackScreenContent(FeedbackViewModel state, Function1 onTypeSelected, Function1 onChipSelected, Function0 onSubmit, Function0 onClose) {
        this.tag = 0;
        this.state = state;
        this.onTypeSelected = onTypeSelected;
        this.onChipSelected = onChipSelected;
        this.onSubmit = onSubmit;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the composer decides this group can be skipped, skipToGroupEnd must still
                // be called, so that it moves past the group's recorded content and keeps what was
                // drawn before.
                if (androidx.compose.runtime.ShouldExecuteKt.shouldExecute(composer, (intValue & 3) != 2, intValue & 1)) {
                    SelectorComponentsKt.FormContent(this.state, this.onTypeSelected, this.onChipSelected, this.onSubmit, this.onClose, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // Tags other than 0 ignore the obj2 flags and pass updateChangedFlags(1) to the
                // callee instead.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SelectorComponentsKt.SelectorScreen(this.state, this.onTypeSelected, this.onChipSelected, this.onSubmit, this.onClose, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SelectorComponentsKt.FormContent(this.state, this.onTypeSelected, this.onChipSelected, this.onSubmit, this.onClose, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Lets callers choose the tag, so tag 1 gives the SelectorScreen path and any tag above 1
     * gives the unconditional FormContent path.
     */
    public FeedbackScreenContent(FeedbackViewModel state, Function1 onTypeSelected, Function1 onChipSelected, Function0 onSubmit, Function0 onClose, int changed,
            int tag) {
        this.tag = tag;
        this.state = state;
        this.onTypeSelected = onTypeSelected;
        this.onChipSelected = onChipSelected;
        this.onSubmit = onSubmit;
        this.onClose = onClose;
    }
}
