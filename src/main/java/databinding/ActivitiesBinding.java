/*
 * Wraps the activities layout's root FrameLayout, a container FrameLayout and a date TextView. The
 * constructor looks up both children itself, so [bind] only casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/activities.xml (written by hand): the views that the code touches. */
public final class ActivitiesBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.FrameLayout container;
    public final android.widget.TextView dateText;

    /**
     * Each lookup gives null when the id is absent from the layout. The assignment's type forces
     * the cast, so a view of another class throws ClassCastException.
     */
    public ActivitiesBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
        this.dateText = rootView.findViewById(R.id.date_text);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and then added by hand, so the root, not the parent, is what
     * gets bound.
     */
    public static ActivitiesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activities, parent, false);
        if (attachToParent) {
            // A null parent combined with [attachToParent] set to true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitiesBinding bind(View view) {
        return new ActivitiesBinding((android.widget.FrameLayout) view);
    }
}
