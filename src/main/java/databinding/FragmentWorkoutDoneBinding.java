/*
 * Binds the workout-done page's FrameLayout root and one child, dialogGroup, which is looked up by
 * id at construction. dialogGroup is typed as a plain View, so any view type under that id fits.
 * inflate creates the root and may attach it; bind wraps an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/fragment_workout_done.xml (written by hand): the views that the code touches. */
public final class FragmentWorkoutDoneBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.view.View dialogGroup;

    public FragmentWorkoutDoneBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Null if the layout has no view with this id.
        this.dialogGroup = rootView.findViewById(R.id.dialog_group);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentWorkoutDoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWorkoutDoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the root, not the parent; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_workout_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWorkoutDoneBinding bind(View view) {
        return new FragmentWorkoutDoneBinding((android.widget.FrameLayout) view);
    }
}
