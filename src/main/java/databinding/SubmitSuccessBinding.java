/*
 * Binds the submit-success page: a FrameLayout root with a message TextView and a toolbar, both
 * looked up by id in the constructor. inflate inflates submit_success, optionally attaches it,
 * then calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/submit_success.xml (written by hand): the views that the code touches. */
public final class SubmitSuccessBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.TextView messageText;
    public final life.enerjoy.justfit.view.ToolbarView toolbar;

    public SubmitSuccessBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // A view with this id that is not a TextView throws ClassCastException at assignment; a
        // missing id gives null.
        this.messageText = rootView.findViewById(R.id.message_text);
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static SubmitSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubmitSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.submit_success, parent, false);
        // Attaching requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubmitSuccessBinding bind(View view) {
        return new SubmitSuccessBinding((android.widget.FrameLayout) view);
    }
}
