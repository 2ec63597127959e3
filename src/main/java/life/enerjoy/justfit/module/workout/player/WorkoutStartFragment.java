package life.enerjoy.justfit.module.workout.player;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import life.enerjoy.justfit.R;

import kotlin.jvm.JvmClassMappingKt;

import workout.WorkoutViewModel;

/**
 * Start screen. It registers the same WorkoutViewModel type as the rest screen, through requireActivity().
 */
public final class WorkoutStartFragment extends Fragment {

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // This fragment keeps no binding, so onDestroyView() has nothing to clear.
        super.onDestroyView();
    }

    public WorkoutStartFragment() {
        super(R.layout.workout_fragment_start);
        FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(WorkoutViewModel.class), new StartViewModelStore(this), new StartCreationExtras(this),
                new StartViewModelFactory(this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // The root of workout_fragment_start must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) view;
    }
}
