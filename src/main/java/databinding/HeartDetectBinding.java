/*
 * Binds the heart-detect page: a FrameLayout root and the ProgressBar found under it by id.
 * inflate inflates heart_detect, optionally attaches the result, then routes through bind to the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/heart_detect.xml (written by hand): the views that the code touches. */
public final class HeartDetectBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.ProgressBar progressView;

    public HeartDetectBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // This lookup searches the root's whole subtree. It yields null if no view carries this
        // id, and it throws ClassCastException if that view is not a ProgressBar.
        this.progressView = rootView.findViewById(R.id.progress_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static HeartDetectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeartDetectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.heart_detect, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attaching, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeartDetectBinding bind(View view) {
        return new HeartDetectBinding((android.widget.FrameLayout) view);
    }
}
