/*
 * Binds the fragment_debug_test layout: a LinearLayout root with a ToolbarView and a RecyclerView,
 * both looked up once in the constructor. Only the three-argument inflate exists, so callers
 * always pass a parent and an attach flag. bind casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/fragment_debug_test.xml (written by hand; DebugTestFragment names it so): the views that the code touches. */
public final class WorkoutViewModel implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final life.enerjoy.justfit.view.ToolbarView toolbar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public WorkoutViewModel(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // The recyclerView field is read from the rv_list id, not from an id named after the
        // field.
        this.recyclerView = rootView.findViewById(R.id.rv_list);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static WorkoutViewModel inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_debug_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkoutViewModel bind(View view) {
        return new WorkoutViewModel((android.widget.LinearLayout) view);
    }
}
