package life.enerjoy.justfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/plan.xml (written by hand): the views that the code touches. */
public final class PlanBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public PlanBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static PlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlanBinding bind(View view) {
        return new PlanBinding((android.widget.FrameLayout) view);
    }
}
