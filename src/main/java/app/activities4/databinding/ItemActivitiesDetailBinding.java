package app.activities4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/item_activities_detail.xml (written by hand): the views that the code touches. */
public final class ItemActivitiesDetailBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public ItemActivitiesDetailBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ItemActivitiesDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemActivitiesDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_activities_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemActivitiesDetailBinding bind(View view) {
        return new ItemActivitiesDetailBinding((android.widget.FrameLayout) view);
    }
}
