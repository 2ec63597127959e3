/*
 * Binds the profile-attribute page: a FrameLayout root with a ComposeView and a toolbar, both
 * resolved by id when the binding is constructed. inflate inflates profile_attribute, attaches it
 * if asked, and calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/profile_attribute.xml (written by hand): the views that the code touches. */
public final class ProfileAttributeBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final life.enerjoy.justfit.view.ToolbarView toolbarView;

    public ProfileAttributeBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Both lookups search the root's subtree once; a missing id leaves that field null.
        this.composeView = rootView.findViewById(R.id.compose_view);
        this.toolbarView = rootView.findViewById(R.id.toolbar_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ProfileAttributeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileAttributeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_attribute, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileAttributeBinding bind(View view) {
        // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
        // thrown.
        return new ProfileAttributeBinding((android.widget.FrameLayout) view);
    }
}
