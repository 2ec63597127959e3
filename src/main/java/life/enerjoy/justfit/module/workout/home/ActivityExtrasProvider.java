/*
 * Supplies view-model creation extras taken from the captured fragment's host activity, not from
 * the fragment itself.
 */
package life.enerjoy.justfit.module.workout.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment $this_activityViewModels;

    public ActivityExtrasProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final CreationExtras invoke() {
        // requireActivity() throws IllegalStateException while the fragment is not attached, so
        // this may only be invoked while it is.
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
