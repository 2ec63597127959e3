/*
 * Wraps the clock-in done page's FrameLayout root and exposes its first and looping Lottie
 * animation views. inflate builds the tree and optionally attaches it. bind casts the root, and
 * the constructor then finds both animation views by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/fragment_workout_done_clock_in.xml (written by hand): the views that the code touches. */
public final class FragmentWorkoutDoneClockInBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.airbnb.lottie.LottieAnimationView firstAnimationView;
    public final com.airbnb.lottie.LottieAnimationView loopAnimationView;

    public FragmentWorkoutDoneClockInBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Lookups happen in the constructor, so a layout lacking an id leaves that field null
        // rather than failing.
        this.firstAnimationView = rootView.findViewById(R.id.first_animation_view);
        this.loopAnimationView = rootView.findViewById(R.id.loop_animation_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentWorkoutDoneClockInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWorkoutDoneClockInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards means bind always gets the layout's
        // own root, never the parent.
        View root = inflater.inflate(R.layout.fragment_workout_done_clock_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWorkoutDoneClockInBinding bind(View view) {
        // The cast requires the layout's root to be a FrameLayout; otherwise it throws
        // ClassCastException.
        return new FragmentWorkoutDoneClockInBinding((android.widget.FrameLayout) view);
    }
}
