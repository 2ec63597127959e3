/*
 * Binds the image item layout: the ConstraintLayout root, a name text and an icon. Both are found
 * by id in the constructor, which every inflate and bind path reaches.
 */
package app.activities4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/item_image.xml (written by hand): the views that the code touches. */
public final class ItemImageBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView tvName;
    public final android.widget.ImageView ivIcon;

    /**
     * If the layout has no view with one of these ids, that field is left null and nothing fails
     * here.
     */
    public ItemImageBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.ivIcon = rootView.findViewById(R.id.iv_icon);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand only when asked, which requires a parent
        // in that case.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view has to be the item's ConstraintLayout root, or the cast throws.
     */
    public static ItemImageBinding bind(View view) {
        return new ItemImageBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }
}
