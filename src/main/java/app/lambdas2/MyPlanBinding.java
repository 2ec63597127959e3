/*
 * Inflates or wraps the my-plan layout and finds its child views once, so callers reach them as
 * fields. inflate always inflates without attaching, attaches the root itself when asked, and
 * passes that root to bind. bind casts the root, and the constructor looks up each view by id.
 */
package app.lambdas2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/my_plan_page.xml (written by hand): the views that the my-plan page's callbacks touch. */
public final class MyPlanBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvCount;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.button.MaterialButton backButton;

    public MyPlanBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with that id, so such a field
        // holds null instead of failing here.
        this.topGuideline = rootView.findViewById(R.id.top_guideline);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvCount = rootView.findViewById(R.id.tv_count);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.backButton = rootView.findViewById(R.id.back_button);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static MyPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.my_plan_page, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanBinding bind(View view) {
        // A view that is not a ConstraintLayout throws ClassCastException here.
        return new MyPlanBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }
}
