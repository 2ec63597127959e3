package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/activities_edit_detail.xml (written by hand): the views that the code touches. */
public final class ActivitiesEditDetailBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public ActivitiesEditDetailBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitiesEditDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitiesEditDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activities_edit_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitiesEditDetailBinding bind(View view) {
        return new ActivitiesEditDetailBinding((android.widget.FrameLayout) view);
    }
}
