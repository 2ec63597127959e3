/*
 * Binds the workout_done_encourage layout: a FrameLayout root and the encourage_frame FrameLayout
 * inside it, found once at construction. inflate uses the same flow as the other bindings: inflate
 * without attaching, add to the parent on request, then cast and wrap in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_done_encourage.xml (written by hand): the views that the code touches. */
public final class WorkoutDoneEncourageBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.FrameLayout encourageFrame;

    public WorkoutDoneEncourageBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // A missing encourage_frame id leaves the field null; a view of a class other than
        // FrameLayout throws here.
        this.encourageFrame = rootView.findViewById(R.id.encourage_frame);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static WorkoutDoneEncourageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WorkoutDoneEncourageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.workout_done_encourage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkoutDoneEncourageBinding bind(View view) {
        return new WorkoutDoneEncourageBinding((android.widget.FrameLayout) view);
    }
}
