/*
 * Binds a plan header item's FrameLayout root and its round text view, found once by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/my_plan_header_item.xml (written by hand): the views that the code touches. */
public final class MyPlanHeaderItemBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.TextView round;

    public MyPlanHeaderItemBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Null when the layout has no view with the round id.
        this.round = rootView.findViewById(R.id.round);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static MyPlanHeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPlanHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false here the parent only shapes the root's LayoutParams; addView below runs only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.my_plan_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanHeaderItemBinding bind(View view) {
        // The cast throws unless the root is a FrameLayout.
        return new MyPlanHeaderItemBinding((android.widget.FrameLayout) view);
    }
}
