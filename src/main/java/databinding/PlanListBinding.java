/*
 * Binds the plan-list page: a FrameLayout root and its header TextView, looked up by id at
 * construction. inflate and bind both funnel into the one constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/plan_list.xml (written by hand): the views that the code touches. */
public final class PlanListBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.TextView headerText;

    public PlanListBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Looked up once, so later changes to the view tree are not reflected in this field.
        this.headerText = rootView.findViewById(R.id.header_text);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static PlanListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlanListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan_list, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlanListBinding bind(View view) {
        return new PlanListBinding((android.widget.FrameLayout) view);
    }
}
