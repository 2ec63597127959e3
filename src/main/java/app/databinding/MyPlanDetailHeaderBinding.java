/*
 * Binds a header row's LinearLayout root with its cover image, name and duration texts and an
 * arrow icon. The class name and the layout it inflates differ, so the layout is found through the
 * resource id used in inflate, not through the class name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/profile_item_delegate_inflate_4.xml (written by hand): the views that the code touches. */
public final class MyPlanDetailHeaderBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final com.google.android.material.imageview.ShapeableImageView ivCover;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvDuration;
    public final android.widget.ImageView ivArrow;

    public MyPlanDetailHeaderBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup covers the root and its descendants; an absent id gives a null field.
        this.ivCover = rootView.findViewById(R.id.iv_cover);
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvDuration = rootView.findViewById(R.id.tv_duration);
        this.ivArrow = rootView.findViewById(R.id.iv_arrow);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static MyPlanDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPlanDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the branch below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.profile_item_delegate_inflate_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanDetailHeaderBinding bind(View view) {
        // Fails with ClassCastException on a root that is not a LinearLayout.
        return new MyPlanDetailHeaderBinding((android.widget.LinearLayout) view);
    }
}
