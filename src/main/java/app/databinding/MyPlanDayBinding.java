package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/my_plan_day.xml (written by hand): the views that the code touches. */
public final class MyPlanDayBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public MyPlanDayBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static MyPlanDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPlanDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_plan_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanDayBinding bind(View view) {
        return new MyPlanDayBinding((android.widget.FrameLayout) view);
    }
}
