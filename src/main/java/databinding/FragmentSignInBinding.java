/*
 * Wraps the sign-in layout, whose root is a single ComposeView; there are no child view fields,
 * and getRoot returns that view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/fragment_sign_in.xml (written by hand): the views that the code touches. */
public final class FragmentSignInBinding implements ViewBinding {
    private final androidx.compose.ui.platform.ComposeView rootView;

    public FragmentSignInBinding(androidx.compose.ui.platform.ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    public androidx.compose.ui.platform.ComposeView getRoot() {
        return rootView;
    }

    public static FragmentSignInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Added to parent by hand rather than by the inflater, so the inflated ComposeView, not
        // the parent, reaches bind; a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSignInBinding bind(View view) {
        // The cast fails with ClassCastException if the root is any other view type.
        return new FragmentSignInBinding((androidx.compose.ui.platform.ComposeView) view);
    }
}
