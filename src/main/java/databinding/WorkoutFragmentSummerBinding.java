/*
 * Binds the workout_fragment_summer layout: a FrameLayout root with a RecyclerView, an ImageView
 * and two plain Views, each found once by id in the constructor. inflate builds the tree and hands
 * its root to bind, which casts it to FrameLayout and constructs the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_fragment_summer.xml (written by hand): the views that the code touches. */
public final class WorkoutFragmentSummerBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    /**
     * applyTopPaddingInsets and topBar are typed as plain View, so any view class in the layout
     * fits them without a cast failure.
     */
    public final android.view.View applyTopPaddingInsets;
    public final android.widget.ImageView ivArrowBg;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View topBar;

    public WorkoutFragmentSummerBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.applyTopPaddingInsets = rootView.findViewById(R.id.apply_top_padding_insets);
        this.ivArrowBg = rootView.findViewById(R.id.iv_arrow_bg);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.topBar = rootView.findViewById(R.id.top_bar);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static WorkoutFragmentSummerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root is not attached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static WorkoutFragmentSummerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.workout_fragment_summer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkoutFragmentSummerBinding bind(View view) {
        return new WorkoutFragmentSummerBinding((android.widget.FrameLayout) view);
    }
}
