/*
 * Wraps the workout play-back layout's ConstraintLayout root and resolves its button and two text
 * views by id at construction. inflate inflates the layout and then calls bind, which wraps any
 * view whose root is a ConstraintLayout.
 */
package app.workout.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_play_back.xml (written by hand): the views that the code touches. */
public final class WorkoutPlayBackBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.google.android.material.button.MaterialButton button;
    public final android.widget.TextView tvComplete;
    public final android.widget.TextView tvProgress;

    /**
     * The lookups run once here and the fields are final, so views replaced later are not
     * reflected in them.
     */
    public WorkoutPlayBackBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.button = rootView.findViewById(R.id.button);
        this.tvComplete = rootView.findViewById(R.id.tv_complete);
        this.tvProgress = rootView.findViewById(R.id.tv_progress);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static WorkoutPlayBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed for layout params only. Adding happens in the next step and needs a
     * non-null parent when attachToParent is true.
     */
    public static WorkoutPlayBackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.workout_play_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root view that is not a ConstraintLayout throws ClassCastException.
     */
    public static WorkoutPlayBackBinding bind(View view) {
        return new WorkoutPlayBackBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }
}
