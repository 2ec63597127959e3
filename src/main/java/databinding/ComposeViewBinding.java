package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/compose_view.xml (written by hand): the views that the code touches. */
public final class ComposeViewBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public ComposeViewBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public ComposeViewBinding(android.widget.FrameLayout rootView, View... views) {
        this(rootView);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ComposeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComposeViewBinding bind(View view) {
        return new ComposeViewBinding((android.widget.FrameLayout) view);
    }
}
