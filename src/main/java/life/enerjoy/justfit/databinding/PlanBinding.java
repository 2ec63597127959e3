/*
 * Wraps a plan layout whose root view is itself a ComposeView, so the binding holds no child
 * views. Both inflate overloads end in bind, which only casts the root.
 */
package life.enerjoy.justfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/plan_fragment.xml (written by hand): its root, the ComposeView that PlanFragment fills. */
public final class PlanBinding implements ViewBinding {
    private final androidx.compose.ui.platform.ComposeView rootView;

    public PlanBinding(androidx.compose.ui.platform.ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    public androidx.compose.ui.platform.ComposeView getRoot() {
        return rootView;
    }

    public static PlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the layout's own root comes back, not the parent;
        // it is added by hand below.
        View root = inflater.inflate(R.layout.plan_fragment, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlanBinding bind(View view) {
        // Throws ClassCastException when the view is not a ComposeView.
        return new PlanBinding((androidx.compose.ui.platform.ComposeView) view);
    }
}
