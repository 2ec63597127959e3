/*
 * Connects code to the subscribe_newcomer layout, whose root must be a ConstraintLayout. No child
 * view is looked up, so the binding only hands back the root. Both inflate overloads end in bind,
 * which wraps the view by casting it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/subscribe_newcomer.xml (written by hand): the views that the code touches. */
public final class SubscribeNewcomerBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public SubscribeNewcomerBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static SubscribeNewcomerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubscribeNewcomerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false and added afterwards, so this returns the
        // layout's own root rather than the parent. An attachToParent of true needs a non-null
        // parent, or addView fails.
        View root = inflater.inflate(R.layout.subscribe_newcomer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscribeNewcomerBinding bind(View view) {
        return new SubscribeNewcomerBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }
}
