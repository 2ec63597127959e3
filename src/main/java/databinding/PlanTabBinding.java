/*
 * Binds the plan tab: a FrameLayout root and the RecyclerView found under it by id. inflate builds
 * the tree, optionally attaches it, and hands it to bind, which casts and constructs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/plan_tab.xml (written by hand): the views that the code touches. */
public final class PlanTabBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public PlanTabBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // If the layout has no view with this id, recyclerView is null, and callers that set an
        // adapter on it would fail.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static PlanTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlanTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlanTabBinding bind(View view) {
        // A root of any type other than FrameLayout throws ClassCastException.
        return new PlanTabBinding((android.widget.FrameLayout) view);
    }
}
