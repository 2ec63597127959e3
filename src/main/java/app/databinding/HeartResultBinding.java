/*
 * Wraps the heart result layout's FrameLayout root with no child fields; callers get the whole
 * tree through getRoot and find anything inside themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/heart_result.xml (written by hand): the views that the code touches. */
public final class HeartResultBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public HeartResultBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static HeartResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeartResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's LayoutParams only; the root is added to it below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.heart_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeartResultBinding bind(View view) {
        // Throws ClassCastException unless the view is a FrameLayout.
        return new HeartResultBinding((android.widget.FrameLayout) view);
    }
}
