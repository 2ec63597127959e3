package life.enerjoy.justfit.module.workout.player;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Passed as the store producer of the activity's ViewModelLazy.
 */
public final class ActivityViewModelStore extends Lambda implements Function0 {
    public final ComponentActivity $this_activityViewModels;

    public ActivityViewModelStore(ComponentActivity componentActivity) {
        super(0);
        this.$this_activityViewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        // It is called only when this producer runs, not when the object is constructed.
        return this.$this_activityViewModels.getViewModelStore();
    }
}
