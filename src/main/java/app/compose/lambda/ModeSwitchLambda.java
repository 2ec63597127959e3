/*
 * Picks one of three plan-settings sections by mode and composes it. Each section gets the same
 * workout settings view model and callback. Mode 0 composes OptionsSection and mode 1 composes
 * TagsSection. Any other value composes TrainingTimeSection, so an unexpected mode shows the
 * training-time section instead of failing. Each branch builds its changed flags from the constant
 * 1.
 */
package app.compose.lambda;


import app.feature.workout.WorkoutSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModeSwitchLambda implements Function2 {
    public final int mode;
    public final WorkoutSettingsViewModel target;
    public final Function0 callback;

    /**
     * The fourth int, not the third, becomes mode, so the section choice must be passed last.
     */
    public ModeSwitchLambda(WorkoutSettingsViewModel workoutSettingsViewModel, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.target = workoutSettingsViewModel;
        this.callback = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = M0.b_2.C(1);
                PlanComponentsKt.OptionsSection(this.target, this.callback, composer, changedFlags);
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = M0.b_2.C(1);
                PlanComponentsKt.TagsSection(this.target, this.callback, composer2, changedFlags2);
                break;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags3 = M0.b_2.C(1);
                PlanComponentsKt.TrainingTimeSection(this.target, this.callback, composer3, changedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
