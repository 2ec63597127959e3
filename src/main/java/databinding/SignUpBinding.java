/*
 * Binds the sign-up page: a FrameLayout root and the ComposeView found under it by id. inflate
 * builds, optionally attaches, and routes through bind to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/sign_up.xml (written by hand): the views that the code touches. */
public final class SignUpBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.compose.ui.platform.ComposeView composeView;

    public SignUpBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // A missing id leaves composeView null; the constructor does not fail.
        this.composeView = rootView.findViewById(R.id.compose_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static SignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sign_up, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignUpBinding bind(View view) {
        return new SignUpBinding((android.widget.FrameLayout) view);
    }
}
