/*
 * Wraps the calorie-complete layout's root FrameLayout together with a continue button, a content
 * frame and a share text. [inflate] creates the tree, and [bind] casts the root and lets the
 * constructor find the children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/activities_cal_complete.xml (written by hand): the views that the code touches. */
public final class ActivitiesCalCompleteBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.google.android.material.button.MaterialButton btnContinue;
    public final android.widget.FrameLayout flContent;
    public final android.widget.TextView tvShare;

    /**
     * All three lookups run once, at construction. Views added under the root later are not picked
     * up.
     */
    public ActivitiesCalCompleteBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // The field is typed MaterialButton, so a plain Button under this id fails with
        // ClassCastException at this assignment.
        this.btnContinue = rootView.findViewById(R.id.btn_continue);
        this.flContent = rootView.findViewById(R.id.fl_content);
        this.tvShare = rootView.findViewById(R.id.tv_share);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitiesCalCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitiesCalCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the parent's layout params still apply to the
        // root, and the attach step below decides whether it is added.
        View root = inflater.inflate(R.layout.activities_cal_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitiesCalCompleteBinding bind(View view) {
        // The root must be a FrameLayout.
        return new ActivitiesCalCompleteBinding((android.widget.FrameLayout) view);
    }
}
