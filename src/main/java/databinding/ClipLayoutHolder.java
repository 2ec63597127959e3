package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;
import life.enerjoy.justfit.module.profile.photo.ClipViewLayout;
import life.enerjoy.justfit.view.ToolbarView;

/**
 * View binding over layout/layout_photo_clip.xml (written by hand), the avatar crop page (PhotoClipFragment): its
 * toolbar, the crop layout (read as clipViewLayout by the page and as clipLayout by app.clip.ClipConfirmListener) and
 * the confirm button.
 */
public final class ClipLayoutHolder implements ViewBinding {
    private final FrameLayout rootView;
    public final ToolbarView toolbar;
    public final ClipViewLayout clipViewLayout;
    public final ClipViewLayout clipLayout;
    public final TextView confirmButton;

    public ClipLayoutHolder(FrameLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.clipViewLayout = rootView.findViewById(R.id.clip_view_layout);
        this.clipLayout = this.clipViewLayout;
        this.confirmButton = rootView.findViewById(R.id.confirm_button);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ClipLayoutHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_photo_clip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClipLayoutHolder bind(View view) {
        return new ClipLayoutHolder((FrameLayout) view);
    }
}
