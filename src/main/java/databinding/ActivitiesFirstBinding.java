/*
 * Wraps the first activities layout's root FrameLayout, two calorie texts, a Lottie animation, a
 * primary button and a plain view. [inflate] produces the tree, and [bind] casts the root so the
 * constructor can look up each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/activities_first.xml (written by hand): the views that the code touches. */
public final class ActivitiesFirstBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.TextView aimCalText;
    /**
     * Must be a LottieAnimationView in the layout, or this assignment throws ClassCastException.
     */
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final com.google.android.material.button.MaterialButton btnPrimary;
    public final android.widget.TextView calText;
    /**
     * Typed as a plain View, so any view class under this id is accepted.
     */
    public final android.view.View tv;

    /**
     * Every lookup runs once, and any missing id leaves its field null.
     */
    public ActivitiesFirstBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.aimCalText = rootView.findViewById(R.id.aim_cal_text);
        this.animationView = rootView.findViewById(R.id.animation_view);
        this.btnPrimary = rootView.findViewById(R.id.btn_primary);
        this.calText = rootView.findViewById(R.id.cal_text);
        this.tv = rootView.findViewById(R.id.tv);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitiesFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitiesFirstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, then added below only when [attachToParent] is true,
        // which also requires a non-null parent.
        View root = inflater.inflate(R.layout.activities_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitiesFirstBinding bind(View view) {
        return new ActivitiesFirstBinding((android.widget.FrameLayout) view);
    }
}
