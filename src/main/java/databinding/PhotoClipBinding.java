/*
 * Binds the photo-clip page: a FrameLayout root with a navigation-bar background image and a
 * toolbar container, both found by id in the constructor. inflate creates the tree, attaches it
 * when asked, and passes it through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/photo_clip.xml (written by hand): the views that the code touches. */
public final class PhotoClipBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.ImageView navigationBarBackground;
    public final android.widget.FrameLayout toolbarLayout;

    public PhotoClipBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // A missing id leaves this field null. A view with the id that is not an ImageView throws
        // ClassCastException at assignment.
        this.navigationBarBackground = rootView.findViewById(R.id.navigation_bar_background);
        this.toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static PhotoClipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoClipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_clip, parent, false);
        if (attachToParent) {
            // Adding after inflation keeps bind working on the inflated root, not on the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoClipBinding bind(View view) {
        return new PhotoClipBinding((android.widget.FrameLayout) view);
    }
}
