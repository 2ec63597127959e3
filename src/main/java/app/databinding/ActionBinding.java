/*
 * Wraps an inflated FrameLayout from the action layout and exposes its button, so callers inflate
 * or bind once and then reach the button through a field instead of searching the view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/action.xml (written by hand): the views that the code touches. */
public final class ActionBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.google.android.material.button.MaterialButton actionButton;

    public ActionBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // The lookup searches the root and its descendants; the field is null when the layout has
        // no view with this id.
        this.actionButton = rootView.findViewById(R.id.action_button);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false means the parent only supplies LayoutParams for the root; attaching
        // happens below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionBinding bind(View view) {
        return new ActionBinding((android.widget.FrameLayout) view);
    }
}
