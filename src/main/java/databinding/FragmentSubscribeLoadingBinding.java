/*
 * Binds the subscribe loading page's FrameLayout root and three views found by id at construction:
 * a loading view, a player container frame and the view held in setOnClickListener. inflate builds
 * the root and may attach it; bind wraps a root already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/fragment_subscribe_loading.xml (written by hand): the views that the code touches. */
public final class FragmentSubscribeLoadingBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.view.View loadingView;
    public final android.widget.FrameLayout playerContainer;
    public final android.view.View setOnClickListener;

    /**
     * findViewById yields null for any id missing from the layout. playerContainer's FrameLayout
     * type is inferred, so a view of another type under that id throws ClassCastException.
     */
    public FragmentSubscribeLoadingBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.loadingView = rootView.findViewById(R.id.loading_view);
        this.playerContainer = rootView.findViewById(R.id.player_container);
        this.setOnClickListener = rootView.findViewById(R.id.set_on_click_listener);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSubscribeLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSubscribeLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so the root itself is bound; a non-null parent is
        // required when attaching.
        View root = inflater.inflate(R.layout.fragment_subscribe_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSubscribeLoadingBinding bind(View view) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentSubscribeLoadingBinding((android.widget.FrameLayout) view);
    }
}
