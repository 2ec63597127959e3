/*
 * Binds the simple item layout, which exposes only its FrameLayout root and no child views. The
 * inflate overloads inflate it and hand the root to bind.
 */
package app.activities4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/item_simple.xml (written by hand): the views that the code touches. */
public final class ItemSimpleBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public ItemSimpleBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ItemSimpleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that root is the item itself. When attachToParent is
        // true, it is added to the parent, which must then be non-null.
        View root = inflater.inflate(R.layout.item_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view that is not a FrameLayout makes this cast throw ClassCastException.
     */
    public static ItemSimpleBinding bind(View view) {
        return new ItemSimpleBinding((android.widget.FrameLayout) view);
    }
}
