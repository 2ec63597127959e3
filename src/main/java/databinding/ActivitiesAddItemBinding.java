/*
 * Wraps the add-item layout's root FrameLayout and its title TextView. [inflate] builds the view
 * tree and hands it to [bind], which casts the root and looks up the title by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/activities_add_item.xml (written by hand): the views that the code touches. */
public final class ActivitiesAddItemBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.TextView title;

    /**
     * Takes views that have already been found. [bind] is the usual way to obtain an instance.
     */
    public ActivitiesAddItemBinding(android.widget.FrameLayout rootView, android.widget.TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_* attributes in the XML have no parent to be resolved
     * against.
     */
    public static ActivitiesAddItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitiesAddItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. Attaching afterwards keeps the return value as the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activities_add_item, parent, false);
        if (attachToParent) {
            // When [attachToParent] is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitiesAddItemBinding bind(View view) {
        // If the id is missing, title is null. A root that is not a FrameLayout throws
        // ClassCastException.
        return new ActivitiesAddItemBinding((android.widget.FrameLayout) view, (android.widget.TextView) view.findViewById(R.id.title));
    }
}
