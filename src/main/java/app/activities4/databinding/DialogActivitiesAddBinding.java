/*
 * Binds the activities add dialog's layout: the root ConstraintLayout, its done button and its
 * item list. Both inflate overloads and bind end in the one-argument constructor, which looks the
 * views up by id once, when the binding is built.
 */
package app.activities4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/dialog_activities_add.xml (written by hand): the views that the code touches. */
public final class DialogActivitiesAddBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.google.android.material.button.MaterialButton doneButton;
    public final androidx.recyclerview.widget.RecyclerView itemList;

    /**
     * findViewById returns null for an id the layout lacks, so a missing view shows up here as a
     * null field rather than an error.
     */
    public DialogActivitiesAddBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.doneButton = rootView.findViewById(R.id.done_button);
        this.itemList = rootView.findViewById(R.id.item_list);
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public DialogActivitiesAddBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, View... views) {
        this(rootView);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogActivitiesAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogActivitiesAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so that the inflater returns the
        // layout's own root and not the parent. The root is then added by hand, so a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_activities_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view must be this layout's ConstraintLayout root, or the cast throws ClassCastException.
     */
    public static DialogActivitiesAddBinding bind(View view) {
        return new DialogActivitiesAddBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }
}
