/*
 * Binds one row of the activities detail list: a FrameLayout root with name, duration and kcal
 * texts, an icon and a mask layer. Unlike the other bindings, bind looks up every child and hands
 * it to the constructor, which only stores them.
 */
package app.activities4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/item_activities_detail.xml (written by hand): the views that the code touches. */
public final class ItemActivitiesDetailBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.TextView name;
    public final android.widget.TextView duration;
    public final android.widget.ImageView icon;
    public final android.widget.TextView kcl;
    public final android.view.View maskLayer;

    /**
     * The constructor does no lookups of its own. Callers pass views that are already found,
     * possibly null, in the order name, duration, icon, kcl, mask layer.
     */
    public ItemActivitiesDetailBinding(android.widget.FrameLayout rootView, android.widget.TextView name, android.widget.TextView duration, android.widget.ImageView icon, android.widget.TextView kcl, android.view.View maskLayer) {
        this.rootView = rootView;
        this.name = name;
        this.duration = duration;
        this.icon = icon;
        this.kcl = kcl;
        this.maskLayer = maskLayer;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ItemActivitiesDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemActivitiesDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching so that the returned root is the row itself.
        // Adding it to the parent afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_activities_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById result is cast to its field's type. The root must be a FrameLayout, and an
     * absent id yields a null field.
     */
    public static ItemActivitiesDetailBinding bind(View view) {
        return new ItemActivitiesDetailBinding((android.widget.FrameLayout) view, (android.widget.TextView) view.findViewById(R.id.name), (android.widget.TextView) view.findViewById(R.id.duration), (android.widget.ImageView) view.findViewById(R.id.icon), (android.widget.TextView) view.findViewById(R.id.kcl), (android.view.View) view.findViewById(R.id.mask_layer));
    }
}
