/*
 * Supplies the ViewModelStore of the captured fragment's host activity, so view models kept there
 * live as long as the activity.
 */
package life.enerjoy.justfit.module.workout.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_activityViewModels$inlined;

    public FragmentViewModelStore(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels$inlined = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity() throws IllegalStateException while the fragment is detached, so the
        // store can only be fetched while it is attached.
        ViewModelStore viewModelStore = this.$this_activityViewModels$inlined.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
