package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/heart_guide.xml (written by hand): the views that the code touches. */
public final class HeartGuideBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.view.View toolbar;

    public HeartGuideBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public HeartGuideBinding(android.widget.FrameLayout rootView, View... views) {
        this(rootView);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static HeartGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeartGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.heart_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeartGuideBinding bind(View view) {
        return new HeartGuideBinding((android.widget.FrameLayout) view);
    }
}
