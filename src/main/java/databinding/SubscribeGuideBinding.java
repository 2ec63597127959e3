/*
 * Binds the subscribe-guide page, whose root is a ConstraintLayout. The constructor looks up by id
 * a ComposeView for the content, the guide padding and status background views, and a view held in
 * setInsetsListener. inflate inflates subscribe_guide, attaches it if asked, and passes it to
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/subscribe_guide.xml (written by hand): the views that the code touches. */
public final class SubscribeGuideBinding implements ViewBinding {
    /**
     * Unlike most bindings here, the root is a ConstraintLayout, so bind casts to that type.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.compose.ui.platform.ComposeView contentLayout;
    public final android.view.View guidePadding;
    public final android.view.View guideStatusBgView;
    public final android.view.View setInsetsListener;

    public SubscribeGuideBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        this.guidePadding = rootView.findViewById(R.id.guide_padding);
        this.guideStatusBgView = rootView.findViewById(R.id.guide_status_bg_view);
        // setInsetsListener is a plain View field found by id like the others; it stays null if
        // the id is absent.
        this.setInsetsListener = rootView.findViewById(R.id.set_insets_listener);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static SubscribeGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubscribeGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscribe_guide, parent, false);
        // The parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscribeGuideBinding bind(View view) {
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new SubscribeGuideBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }
}
