/*
 * Holds the heart-rate guide's root, action button, anchor view and toolbar. bind takes the
 * inflated root and looks the other three up by their heart_guide ids. It then passes all four to
 * the constructor, which only stores them. inflate inflates heart_guide_binding_fragment, attaches
 * it when asked, and then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;
import life.enerjoy.justfit.view.ToolbarView;

/**
 * View binding of the heart-rate check's guide (layout/heart_guide_binding_fragment.xml, written by
 * hand): the views that HeartGuideFragment.createBinding looks up and binds.
 */
public final class HeartGuideBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView actionButton;
    public final View anchorView;
    public final ToolbarView toolbar;

    /**
     * No lookup happens here. Direct callers must supply the views themselves, and the constructor
     * does not check that they sit under rootView.
     */
    public HeartGuideBinding(ConstraintLayout rootView, TextView actionButton, View anchorView, ToolbarView toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.anchorView = anchorView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HeartGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeartGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.heart_guide_binding_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeartGuideBinding bind(View view) {
        // The root cast requires a ConstraintLayout at the layout's top. A missing id gives a null
        // field, not an error.
        return new HeartGuideBinding((ConstraintLayout) view, view.findViewById(R.id.heart_guide_action_button),
                view.findViewById(R.id.heart_guide_anchor_view), view.findViewById(R.id.heart_guide_toolbar));
    }
}
