package life.enerjoy.justfit.module.workout.player;

import androidx.fragment.app.Fragment;

import td.a_2;

import ud.k_2;

/**
 * Store producer for WorkoutRestFragment. It resolves through O() instead of the fragment itself.
 */
public final class RestViewModelStore extends k_2 implements a_2 {
    public final Fragment $this_viewModels;

    public RestViewModelStore(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object v() {
        // O() is called only when this producer runs.
        return this.$this_viewModels.O().k();
    }
}
