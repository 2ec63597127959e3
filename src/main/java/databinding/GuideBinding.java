/*
 * Binds the guide page, a FrameLayout root holding one ComposeView that the constructor finds by
 * id. The inflate and bind paths both end in that constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/guide.xml (written by hand): the views that the code touches. */
public final class GuideBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.compose.ui.platform.ComposeView compose;

    public GuideBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Resolved once at construction; if the id is absent, compose is null for the binding's
        // lifetime.
        this.compose = rootView.findViewById(R.id.compose);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static GuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guide, parent, false);
        if (attachToParent) {
            // Attached after inflation, so the returned binding's root is the inflated view, not
            // the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuideBinding bind(View view) {
        return new GuideBinding((android.widget.FrameLayout) view);
    }
}
