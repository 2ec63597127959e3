/*
 * Inflates or wraps the workout music layout and exposes only its FrameLayout root, with no child
 * lookups, so callers reach the inner views through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_music.xml (written by hand): the views that the code touches. */
public final class WorkoutMusicBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public WorkoutMusicBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static WorkoutMusicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WorkoutMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below, so a true attachToParent still returns this binding
        // over the inflated root rather than over the parent.
        View root = inflater.inflate(R.layout.workout_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkoutMusicBinding bind(View view) {
        return new WorkoutMusicBinding((android.widget.FrameLayout) view);
    }
}
