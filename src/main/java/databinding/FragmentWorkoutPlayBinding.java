/*
 * Exposes the workout-play page's FrameLayout root with its fade overlay, rhythm track and step
 * views. inflate creates the tree and hands it to bind. bind casts it, and the constructor
 * resolves all three child views by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/fragment_workout_play.xml (written by hand): the views that the code touches. */
public final class FragmentWorkoutPlayBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.view.View fadeOverlay;
    public final android.view.View rhythmTrackView;
    public final android.view.View stepView;

    public FragmentWorkoutPlayBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Each field is found by a subtree search under the root, so the view may sit at any
        // depth; a missing id leaves the field null.
        this.fadeOverlay = rootView.findViewById(R.id.fade_overlay);
        this.rhythmTrackView = rootView.findViewById(R.id.rhythm_track_view);
        this.stepView = rootView.findViewById(R.id.step_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentWorkoutPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWorkoutPlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_workout_play, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWorkoutPlayBinding bind(View view) {
        // A root that is not a FrameLayout throws ClassCastException here.
        return new FragmentWorkoutPlayBinding((android.widget.FrameLayout) view);
    }
}
