/*
 * Wraps the third_party_sign_up layout: a FrameLayout root holding a ComposeView, which the
 * constructor looks up once so callers can set Compose content on it. inflate builds the view tree
 * and passes its root to bind, which casts it and runs the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/third_party_sign_up.xml (written by hand): the views that the code touches. */
public final class ThirdPartySignUpBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.compose.ui.platform.ComposeView composeView;

    public ThirdPartySignUpBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no compose_view child, so the field is
        // null rather than failing here.
        this.composeView = rootView.findViewById(R.id.compose_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ThirdPartySignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThirdPartySignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.third_party_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThirdPartySignUpBinding bind(View view) {
        return new ThirdPartySignUpBinding((android.widget.FrameLayout) view);
    }
}
