/*
 * Composable wrapper that calls AppHelpers.showTooltip with the stored view model and dismiss
 * callback on the given composer.
 */
package app.workout.review;

import app.activities2.SettingsViewModel;
import app.util8.AppHelpers;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {

    public final int mode;

    public final SettingsViewModel onFrequencySelected;

    public final Function0 onDismiss;

    /**
     * The third argument is not kept; mode only picks a switch branch.
     */
    public ButtonLambda(SettingsViewModel viewModel, Function0 function0, int i, int mode) {
        this.mode = mode;
        this.onFrequencySelected = viewModel;
        this.onDismiss = function0;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer r_ = (Composer) obj;
                ((Integer) obj2).getClass();
                // The caller's value is only cast, so null throws NullPointerException and a
                // non-Integer throws ClassCastException. A fixed 1 is passed through
                // updateChangedFlags instead of the caller's bits.
                int i = ComposeRuntime.updateChangedFlags(1);
                AppHelpers.showTooltip(this.onFrequencySelected, this.onDismiss, r_, i);
                return Unit.INSTANCE;
            }
            // Both branches make the same call, so every mode renders the same.
            default: {
                Composer r_ = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = ComposeRuntime.updateChangedFlags(1);
                AppHelpers.showTooltip(this.onFrequencySelected, this.onDismiss, r_, i);
                return Unit.INSTANCE;
            }
        }
    }
}
