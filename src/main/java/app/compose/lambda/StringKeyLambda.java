/*
 * Serves one of two roles, chosen by which constructor builds it. Built from a key and a callback,
 * it acts as a Function2 that composes PlanComponentsKt.PlanStepTitle with them, and mode 0 makes
 * the same call as every other mode. Built from a view model and an option, it acts as a Function0
 * that stores the option and then runs the callback. Each constructor sets the other role's fields
 * to null.
 */
package app.compose.lambda;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.feature.workout.WorkoutSettingsViewModel;

public final class StringKeyLambda implements Function2, Function0 {
    public final int mode;
    public final String key;
    public final Function0 callback;
    public final WorkoutSettingsViewModel viewModel;
    public final Object option;
    public final Object scope;

    /**
     * Only the two-argument invoke suits instances built here. The no-argument invoke dereferences
     * viewModel, which this constructor sets to null.
     */
    public StringKeyLambda(String str, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.key = str;
        this.callback = function0;
        this.viewModel = null;
        this.option = null;
        this.scope = null;
    }

    /**
     * Mode 1: a choice of the plan reset's first page (PlanComponentsKt.OptionsSection, one per feedback option):
     * the tap makes [option] the view model's selected feedback, then runs [callback] (the page's next step). The
     * row's coroutine scope is held, not used.
     */
    public StringKeyLambda(WorkoutSettingsViewModel viewModel, Object option, Object scope, Function0 callback, int mode) {
        this.mode = mode;
        this.key = null;
        this.callback = callback;
        this.viewModel = viewModel;
        this.option = option;
        this.scope = scope;
    }

    public final Object invoke() {
        // The option is cast to TrainingLevelSelection, so any other type fails here before the
        // callback runs. The write comes first, so the new value is already set when the callback
        // runs.
        viewModel.getSelectedFeedback().setValue((app.profile.TrainingLevelSelection) option);
        callback.invoke();
        return Unit.INSTANCE;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = M0.b_2.C(1);
                PlanComponentsKt.PlanStepTitle(this.key, this.callback, composer, changedFlags);
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = M0.b_2.C(1);
                PlanComponentsKt.PlanStepTitle(this.key, this.callback, composer2, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
