/*
 * Wraps the plan detail layout's FrameLayout root with no child fields, so callers work from
 * getRoot alone.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/my_plan_detail.xml (written by hand): the views that the code touches. */
public final class MyPlanDetailBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public MyPlanDetailBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static MyPlanDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPlanDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False keeps the root detached while the parent supplies its LayoutParams; attachToParent
        // true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.my_plan_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanDetailBinding bind(View view) {
        // A root that is not a FrameLayout makes this cast throw.
        return new MyPlanDetailBinding((android.widget.FrameLayout) view);
    }
}
