/*
 * Binds the debug-subscribe page: a FrameLayout root and the ComposeView the constructor finds by
 * id. Creation goes through the three-argument inflate or through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/fragment_debug_subscribe.xml (written by hand): DebugSubscribeFragment's page, one ComposeView that the fragment fills. */
public final class ProductCombiner implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final ComposeView composeView;

    public ProductCombiner(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Stays null if the layout has no view with this id.
        this.composeView = rootView.findViewById(R.id.compose_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent-free overload exists, so callers without a parent pass null and false.
     */
    public static ProductCombiner inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_debug_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductCombiner bind(View view) {
        return new ProductCombiner((android.widget.FrameLayout) view);
    }
}
