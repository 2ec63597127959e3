/*
 * Inflates or binds the plan tab's layout and holds its views. inflate loads the layout without
 * attaching it, adds it to the parent on request, then hands the root to bind. bind casts the root
 * to a FrameLayout, and the constructor finds each view by id once. The header block is wrapped in
 * its own BlockBinding.
 */
package app.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import app.databinding.BlockBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/jf_tab_activity_plan_list2.xml (written by hand): the views that the plan tab touches. */
public final class PlanListBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final BlockBinding headerBlock;
    public final android.widget.TextView headerText;
    public final android.widget.ImageView ivClockIn;
    public final android.widget.TextView tvClockInDay;
    public final android.widget.TextView tvClockInDayText;
    public final android.widget.ImageView addImage;
    public final android.widget.ImageView back;

    /**
     * findViewById returns null for an id the layout lacks, so a field may be null.
     */
    public PlanListBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.list = rootView.findViewById(R.id.list);
        this.headerBlock = BlockBinding.bind(rootView.findViewById(R.id.header_block));
        this.headerText = rootView.findViewById(R.id.header_text);
        this.ivClockIn = rootView.findViewById(R.id.iv_clock_in);
        this.tvClockInDay = rootView.findViewById(R.id.tv_clock_in_day);
        this.tvClockInDayText = rootView.findViewById(R.id.tv_clock_in_day_text);
        this.addImage = rootView.findViewById(R.id.add_image);
        this.back = rootView.findViewById(R.id.back);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static PlanListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlanListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's own root rather than the parent, which
        // bind needs. attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.jf_tab_activity_plan_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlanListBinding bind(View view) {
        // The cast throws ClassCastException when the root is not a FrameLayout.
        return new PlanListBinding((android.widget.FrameLayout) view);
    }
}
