/*
 * Binds the profile-photo page: a FrameLayout root with a ComposeView, dim and loading
 * backgrounds, a loading view and a toolbar. The constructor finds all five by id. inflate only
 * inflates profile_photo, so a root from another layout must be passed to bind directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/profile_photo.xml and the page's layout_profile_photo (written by hand): the views that the code touches. */
public final class ProfilePhotoBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.widget.ImageView dimBg;
    public final android.widget.ImageView loadingBg;
    public final android.view.View loadingView;
    public final life.enerjoy.justfit.view.ToolbarView toolbar;

    public ProfilePhotoBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Every lookup is by id, so fields whose ids the bound layout lacks are null. This is how
        // one class can bind a layout that holds only some of these views.
        this.composeView = rootView.findViewById(R.id.compose_view);
        this.dimBg = rootView.findViewById(R.id.dim_bg);
        this.loadingBg = rootView.findViewById(R.id.loading_bg);
        this.loadingView = rootView.findViewById(R.id.loading_view);
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ProfilePhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfilePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates profile_photo, whatever layout the caller means to show.
        View root = inflater.inflate(R.layout.profile_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfilePhotoBinding bind(View view) {
        // Any FrameLayout root is accepted, which lets the other photo layout be bound here too.
        return new ProfilePhotoBinding((android.widget.FrameLayout) view);
    }
}
