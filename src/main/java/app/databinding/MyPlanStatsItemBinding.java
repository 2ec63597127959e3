/*
 * Inflates or wraps the stats-item row layout and looks up its image and three text views once, in
 * the constructor, so callers read fields instead of searching the view tree. Both inflate paths
 * end in bind, which casts the root to LinearLayout and builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/my_plan_stats_item.xml (written by hand): the views that the code touches. */
public final class MyPlanStatsItemBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.ImageView image;
    public final android.widget.TextView title;
    public final android.widget.TextView duration;
    public final android.widget.TextView kcl;

    public MyPlanStatsItemBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.image = rootView.findViewById(R.id.image);
        this.title = rootView.findViewById(R.id.title);
        this.duration = rootView.findViewById(R.id.duration);
        this.kcl = rootView.findViewById(R.id.kcl);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static MyPlanStatsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPlanStatsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView still applies the parent's layout
        // params during inflation. When attachToParent is true the parent must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.my_plan_stats_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanStatsItemBinding bind(View view) {
        return new MyPlanStatsItemBinding((android.widget.LinearLayout) view);
    }
}
