/*
 * Wraps the fragment layout's FrameLayout root and exposes no child views; all access goes through
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/fragment.xml (written by hand): the views that the code touches. */
public final class FragmentBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public FragmentBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView after inflating unattached, so the binding wraps the root
     * itself; parent must be non-null when attachToParent is true.
     */
    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBinding bind(View view) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentBinding((android.widget.FrameLayout) view);
    }
}
