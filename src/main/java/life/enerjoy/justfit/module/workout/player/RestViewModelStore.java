package life.enerjoy.justfit.module.workout.player;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Store producer for WorkoutRestFragment. It resolves through requireActivity() instead of the fragment itself.
 */
public final class RestViewModelStore extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public RestViewModelStore(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity() is called only when this producer runs.
        return this.$this_viewModels.requireActivity().getViewModelStore();
    }
}
