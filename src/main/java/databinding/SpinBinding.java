/*
 * Binds the spin layout's FrameLayout root alone; no child views are looked up. inflate creates
 * and optionally attaches the tree, and bind only casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/spin.xml (written by hand): the views that the code touches. */
public final class SpinBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public SpinBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static SpinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpinBinding bind(View view) {
        // The cast is the only check done; a root that is not a FrameLayout throws
        // ClassCastException.
        return new SpinBinding((android.widget.FrameLayout) view);
    }
}
