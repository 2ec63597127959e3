package life.enerjoy.justfit.module.workout.player;

import androidx.activity.ComponentActivity;

import td.a_2;

import ud.k_2;

/**
 * Passed as the creation-extras producer of the activity's ViewModelLazy.
 */
public final class ActivityCreationExtras extends k_2 implements a_2 {
    public final ComponentActivity $this_activityViewModels;

    public ActivityCreationExtras(ComponentActivity componentActivity) {
        super(0);
        this.$this_activityViewModels = componentActivity;
    }

    @Override
    public final Object v() {
        // f() is called only when this producer runs, not when the object is constructed.
        return this.$this_activityViewModels.f();
    }
}
