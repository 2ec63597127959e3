/*
 * Wraps the my_plan_detail layout. The constructor looks up the progress bar, list, start
 * container, top bar and top bar background once by id under the FrameLayout root, and keeps them
 * in public fields. inflate inflates without attaching, adds the root to the parent when asked,
 * then goes through bind to that constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/my_plan_detail.xml (written by hand): the views that the code touches. */
public final class MyPlanDetailBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.view.View progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout startContainer;
    public final android.view.View topBar;
    public final android.view.View topBarBgView;

    public MyPlanDetailBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id that the layout lacks, so each of these fields may be
        // null; nothing here checks them.
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.startContainer = rootView.findViewById(R.id.start_container);
        this.topBar = rootView.findViewById(R.id.top_bar);
        this.topBarBgView = rootView.findViewById(R.id.top_bar_bg_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static MyPlanDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPlanDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_plan_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanDetailBinding bind(View view) {
        return new MyPlanDetailBinding((android.widget.FrameLayout) view);
    }
}
