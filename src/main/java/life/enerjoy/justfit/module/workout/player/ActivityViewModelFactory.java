package life.enerjoy.justfit.module.workout.player;

import androidx.activity.ComponentActivity;

import td.a_2;

import ud.k_2;

/**
 * Passed as the factory producer of the activity's ViewModelLazy.
 */
public final class ActivityViewModelFactory extends k_2 implements a_2 {
    public final ComponentActivity $this_activityViewModels;

    public ActivityViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.$this_activityViewModels = componentActivity;
    }

    @Override
    public final Object v() {
        // b() is called only when this producer runs, not when the object is constructed.
        return this.$this_activityViewModels.b();
    }
}
