/*
 * Wraps the plan start layout's root FrameLayout with its action text, cover and lock images, day
 * and title texts. The inflate overloads load the layout, can add it to a parent, and pass the
 * root to bind, whose constructor looks up each view once.
 */
package app.ui.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/my_plan_start.xml (written by hand): the views that the code touches. */
public final class MyPlanStartBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.TextView btnAction;
    public final android.widget.ImageView ivCover;
    public final android.widget.ImageView ivLock;
    public final android.widget.TextView tvDay;
    public final android.widget.TextView tvTitle;

    /**
     * findViewById returns null for an id that the layout lacks, so that field then holds null.
     */
    public MyPlanStartBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.btnAction = rootView.findViewById(R.id.btn_action);
        this.ivCover = rootView.findViewById(R.id.iv_cover);
        this.ivLock = rootView.findViewById(R.id.iv_lock);
        this.tvDay = rootView.findViewById(R.id.tv_day);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static MyPlanStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPlanStartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the layout's root; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.my_plan_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanStartBinding bind(View view) {
        // Throws ClassCastException unless the view is a FrameLayout.
        return new MyPlanStartBinding((android.widget.FrameLayout) view);
    }
}
