/*
 * Binds a future plan-start card, finding each view once by id when the binding is built: a
 * FrameLayout root holding a button, a content container, cover, icon and lock images, a clickable
 * view, and day-count and title texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/my_plan_start_future.xml (written by hand): the views that the code touches. */
public final class MyPlanStartFutureBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.google.android.material.button.MaterialButton button;
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
    public final android.widget.ImageView ivCover;
    public final android.widget.ImageView ivIcon;
    public final android.widget.ImageView ivLock;
    /**
     * Declared as a plain View, so a view of any type under the set_on_click_listener id fits this
     * field.
     */
    public final android.view.View setOnClickListener;
    public final android.widget.TextView tvDayCount;
    public final android.widget.TextView tvTitle;

    public MyPlanStartFutureBinding(android.widget.FrameLayout rootView) {
        // No lookup is checked; an id missing from the layout leaves its field null for callers to
        // handle.
        this.rootView = rootView;
        this.button = rootView.findViewById(R.id.button);
        this.contentContainer = rootView.findViewById(R.id.content_container);
        this.ivCover = rootView.findViewById(R.id.iv_cover);
        this.ivIcon = rootView.findViewById(R.id.iv_icon);
        this.ivLock = rootView.findViewById(R.id.iv_lock);
        this.setOnClickListener = rootView.findViewById(R.id.set_on_click_listener);
        this.tvDayCount = rootView.findViewById(R.id.tv_day_count);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static MyPlanStartFutureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPlanStartFutureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies LayoutParams only; attachToParent true with a null parent
        // throws in addView.
        View root = inflater.inflate(R.layout.my_plan_start_future, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanStartFutureBinding bind(View view) {
        // Throws ClassCastException when the view is not a FrameLayout.
        return new MyPlanStartFutureBinding((android.widget.FrameLayout) view);
    }
}
