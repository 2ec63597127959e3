/*
 * Binds the web page layout: a FrameLayout root holding a toolbar and a WebView, both found by id
 * once in the constructor. The inflate overloads end in bind, which casts the root and runs that
 * lookup.
 */
package life.enerjoy.justfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/profile_activity_web.xml (written by hand): the views that the code touches. */
public final class ProfileActivityWebBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final life.enerjoy.justfit.view.ToolbarView toolbar;
    public final android.webkit.WebView webView;

    public ProfileActivityWebBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout lacks the id, so either field can be null.
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.webView = rootView.findViewById(R.id.web_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ProfileActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the layout's root rather than the parent; attaching happens by hand below.
        View root = inflater.inflate(R.layout.profile_activity_web, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileActivityWebBinding bind(View view) {
        // Throws ClassCastException when the view is not a FrameLayout.
        return new ProfileActivityWebBinding((android.widget.FrameLayout) view);
    }
}
