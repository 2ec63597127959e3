/*
 * Binds a FrameLayout root and its ComposeView child, which is looked up once by id at
 * construction. The class offers only the three-argument inflate and bind, so callers always state
 * the parent and whether to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/mock_binding_fragment.xml (written by hand): MockFragment's page (module/mock), one ComposeView that the fragment fills. */
public final class EntrySource implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final ComposeView composeView;

    public EntrySource(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Null if the inflated layout has no view with that id. The ComposeView type is inferred,
        // so a view of another type throws ClassCastException here.
        this.composeView = rootView.findViewById(R.id.compose_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static EntrySource inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards so that bind gets the FrameLayout root; parent
        // must be non-null when attaching.
        View root = inflater.inflate(R.layout.mock_binding_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EntrySource bind(View view) {
        return new EntrySource((android.widget.FrameLayout) view);
    }
}
