package life.enerjoy.justfit.module.workout.player;

import androidx.fragment.app.Fragment;

import td.a_2;

import ud.k_2;

/**
 * Creation-extras producer for WorkoutStartFragment. It resolves through O().
 */
public final class StartCreationExtras extends k_2 implements a_2 {
    public final Fragment $this_activityViewModels;

    public StartCreationExtras(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object v() {
        // O() is called only when this producer runs.
        return this.$this_activityViewModels.O().f();
    }
}
