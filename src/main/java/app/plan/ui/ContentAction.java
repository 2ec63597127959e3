/*
 * Composable content lambda taking a Composer and a second argument, with three kinds fixed by
 * which constructor is used: 0 draws the plan pause content, 1 draws the feedback search field and
 * 2 draws animated content. Each constructor stores its two objects in first and second, and
 * invoke casts them back to the types that constructor took, so kind and field types always match.
 * The trailing int of each constructor is not stored.
 */
package app.plan.ui;

import app.activities2.FeedbackViewModel;
import app.util8.AppHelpers;
import app.workout.review.SelectorComponentsKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import workout2.FeedbackType;

public final class ContentAction implements Function2 {

    public final int kind;
    /**
     * Holds the pause dialog, feedback view model or show callback depending on kind; second holds
     * the progress flow, feedback type or composable body.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;


    /**
     * Kind 0: first is the pause dialog and second is its FlowHolder. The int argument is ignored.
     */
    // The progress holder is kotlinx's StateFlow (PlanPauseContent's progressState; no class is named FlowHolder).
    public ContentAction(PlanPauseDialog planPauseDialog, boolean z, StateFlow flowHolder, int i) {
        this.kind = 0;
        this.first = planPauseDialog;
        this.flag = z;
        this.second = flowHolder;
    }

    /**
     * Kind 1: first is the feedback view model and second the feedback type; the int argument is
     * ignored.
     */
    public ContentAction(FeedbackViewModel feedbackViewModel, FeedbackType feedbackType, boolean z, int i) {
        this.kind = 1;
        this.first = feedbackViewModel;
        this.second = feedbackType;
        this.flag = z;
    }

    public ContentAction(boolean z, Function0 function0, ComposableLambda composableLambda, int i) {
        this.kind = 2;
        this.flag = z;
        this.first = function0;
        this.second = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // getClass throws NullPointerException if the second argument is null, so the call
                // fails before anything is drawn.
                obj2.getClass();
                int z = PlanPauseDialog.DEFAULT_STATE;
                ((PlanPauseDialog) this.first).PlanPauseContent(this.flag, (StateFlow) this.second, composer, ComposeRuntime.computeKey(1));
                obj3 = Unit.INSTANCE;
                break;
            case 1:
                Composer composer3 = (Composer) obj;
                obj2.getClass();
                SelectorComponentsKt.SearchField((FeedbackViewModel) this.first, (FeedbackType) this.second, this.flag, composer3, ComposeRuntime.computeKey(1));
                obj3 = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                obj2.getClass();
                AppHelpers.showAnimatedContent(this.flag, (Function0) this.first, (ComposableLambda) this.second, composer2, ComposeRuntime.computeKey(385));
                obj3 = Unit.INSTANCE;
                break;
        }
        return obj3;
    }
}
