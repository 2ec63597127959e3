package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/detect_view.xml (written by hand): the views that the code touches. */
public final class DetectViewBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.view.View contentGroup;
    public final android.view.View heartGroup;
    public final android.view.View permissionGroup;
    public final android.view.View previewView;
    public final android.widget.TextView rateText;
    public final android.view.View toolbar;

    public DetectViewBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.contentGroup = rootView.findViewById(R.id.content_group);
        this.heartGroup = rootView.findViewById(R.id.heart_group);
        this.permissionGroup = rootView.findViewById(R.id.permission_group);
        this.previewView = rootView.findViewById(R.id.preview_view);
        this.rateText = rootView.findViewById(R.id.rate_text);
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public DetectViewBinding(android.widget.FrameLayout rootView, View... views) {
        this(rootView);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static DetectViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetectViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detect_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetectViewBinding bind(View view) {
        return new DetectViewBinding((android.widget.FrameLayout) view);
    }
}
