package life.enerjoy.justfit.module.workout.player;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t0_2;

import life.enerjoy.justfit.R;

import ud.y_2;

import workout.WorkoutViewModel;

/**
 * Start screen. It registers the same WorkoutViewModel type as the rest screen, through O().
 */
public final class WorkoutStartFragment extends Fragment {

    @Override // androidx.fragment.app.Fragment
    public final void A() {
        // This fragment keeps no binding, so A() has nothing to clear.
        e0_3 = true;
    }

    public WorkoutStartFragment() {
        super(R.layout.workout_fragment_start);
        t0_2.u(this, y_2.a(WorkoutViewModel.class), new StartViewModelStore(this), new StartCreationExtras(this),
                new StartViewModelFactory(this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // The root of workout_fragment_start must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) view;
    }
}
