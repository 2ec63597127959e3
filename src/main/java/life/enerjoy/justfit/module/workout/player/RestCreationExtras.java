package life.enerjoy.justfit.module.workout.player;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creation-extras producer for WorkoutRestFragment. It resolves through requireActivity().
 */
public final class RestCreationExtras extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public RestCreationExtras(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity() is called only when this producer runs.
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
