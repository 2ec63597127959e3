/*
 * Builds the post-workout feedback question screen in Compose for a
 * PostWorkoutFeedbackQuestionFragment. Tag 0 is the outer body. It decides whether the form is
 * visible and hands that flag, a remembered showSolution callback and a composable wrapping a tag
 * 1 instance to AppHelpers.showAnimatedContent. Any other tag is the inner body: it reads the
 * fragment's feedback view model and calls SelectorScreen with remembered callbacks bound to the
 * fragment's selectType, selectChip, submit and close methods. Each callback is cached in a
 * composer slot and rebuilt only when the fragment instance changes, so recompositions reuse the
 * same function objects.
 */
package app.workout.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions.ActionDispatcher2;
import app.activities2.FeedbackViewModel;
import app.util8.AppHelpers;
import app.workout.handlers.WorkoutLambdaDispatcher;
import life.enerjoy.justfit.feature.workout.ui.PostWorkoutFeedbackQuestionFragment;

public final class PostWorkoutFeedbackLambda implements Function2 {

    // selects which composable body this instance runs
    public final int tag;
    /**
     * Supplies both view models and is the receiver of every bound callback; its identity also
     * drives each cache check below.
     */
    public final PostWorkoutFeedbackQuestionFragment fragment;

    public PostWorkoutFeedbackLambda(PostWorkoutFeedbackQuestionFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The form is visible only when the view model is expanded and the shared
                // pendingFeedback has non-null content. For example, expanded with pendingFeedback
                // null gives false, and expanded with content set gives true.
                boolean isFormVisible = false;
                if (androidx.compose.runtime.ShouldExecuteKt.shouldExecute(composer, (intValue & 3) != 2, intValue & 1)) {
                    PostWorkoutFeedbackQuestionFragment fragment = this.fragment;
                    if (fragment.getFeedbackViewModel().isExpanded()) {
                        var pendingFeedback = fragment.getSharedViewModel().pendingFeedback;
                        if ((pendingFeedback != null ? pendingFeedback.content : null) != null) {
                            isFormVisible = true;
                        }
                    }
                    // Remember pattern: read the next slot, and build and store a new callback
                    // only if the fragment differs from the last composition or the slot is still
                    // empty on first composition; otherwise the stored object is reused.
                    boolean changedInstance = composer.changedInstance(fragment);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        ActionDispatcher2 showSolution = new ActionDispatcher2(0, fragment, PostWorkoutFeedbackQuestionFragment.class, "showSolution", "showSolution()V", 0, 19);
                        composer.updateRememberedValue(showSolution);
                        rememberedValue = showSolution;
                    }
                    // The tag 1 body is handed over inside a remembered composable lambda rather
                    // than composed here directly.
                    AppHelpers.showAnimatedContent(
                            isFormVisible, (Function0) rememberedValue,
                            ComposableLambdaKt.rememberComposableLambda(-332718429, true, new PostWorkoutFeedbackLambda(fragment, 1), composer, 54),
                            composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (androidx.compose.runtime.ShouldExecuteKt.shouldExecute(composer, (intValue & 3) != 2, intValue & 1)) {
                    PostWorkoutFeedbackQuestionFragment fragment = this.fragment;
                    // Fetched each time this body runs rather than cached in a slot.
                    FeedbackViewModel questionViewModel = fragment.getFeedbackViewModel();
                    boolean changedInstance2 = composer.changedInstance(fragment);
                    Object rememberedValue2 = composer.rememberedValue();
                    // Four remember checks run in a fixed order, one slot each. The order must
                    // stay the same across compositions because the composer matches remembered
                    // values by position.
                    Object empty = Composer.Companion.getEmpty();
                    if (changedInstance2 || rememberedValue2 == empty) {
                        WorkoutLambdaDispatcher selectType = new WorkoutLambdaDispatcher(1, fragment, PostWorkoutFeedbackQuestionFragment.class, "selectType", "selectType(Llife/enerjoy/justfit/feature/workout/model/PostWorkoutFeedbackType;)V", 0, 6);
                        composer.updateRememberedValue(selectType);
                        rememberedValue2 = selectType;
                    }
                    Function1 function1 = (Function1) rememberedValue2;
                    boolean changedInstance3 = composer.changedInstance(fragment);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == empty) {
                        WorkoutLambdaDispatcher selectChip = new WorkoutLambdaDispatcher(1, fragment, PostWorkoutFeedbackQuestionFragment.class, "selectChip", "selectChip(Llife/enerjoy/justfit/feature/workout/model/PostWorkoutFeedbackChip;)V", 0, 7);
                        composer.updateRememberedValue(selectChip);
                        rememberedValue3 = selectChip;
                    }
                    Function1 function2 = (Function1) rememberedValue3;
                    boolean changedInstance4 = composer.changedInstance(fragment);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == empty) {
                        ActionDispatcher2 submit = new ActionDispatcher2(0, fragment, PostWorkoutFeedbackQuestionFragment.class, "submit", "submit()V", 0, 20);
                        composer.updateRememberedValue(submit);
                        rememberedValue4 = submit;
                    }
                    Function0 function02 = (Function0) rememberedValue4;
                    boolean changedInstance5 = composer.changedInstance(fragment);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == empty) {
                        // Stored straight into the slot variable; this has the same effect as the
                        // three checks before it.
                        rememberedValue5 = new ActionDispatcher2(0, fragment, PostWorkoutFeedbackQuestionFragment.class, "close", "close()V", 0, 21);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    SelectorComponentsKt.SelectorScreen(questionViewModel, function1, function2, function02, (Function0) rememberedValue5, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
