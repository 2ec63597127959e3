/*
 * Wraps an inflated detect_view layout, whose root must be a FrameLayout, and hands that root back
 * as the binding's view. Both inflate overloads end in bind, which only casts the view it is
 * given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/detect_view.xml (written by hand): the views that the code touches. */
public final class DetectViewBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public DetectViewBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static DetectViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetectViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root rather than the parent, so the
        // cast in bind works; the root is added to the parent afterwards.
        View root = inflater.inflate(R.layout.detect_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetectViewBinding bind(View view) {
        return new DetectViewBinding((android.widget.FrameLayout) view);
    }
}
