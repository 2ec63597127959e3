/*
 * Binds the settings page from a FrameLayout root that the caller has already inflated. There is
 * no inflate method, so bind is the only static entry point. The constructor looks up the toolbar,
 * list and loading views once by id.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;
import life.enerjoy.justfit.view.ToolbarView;

/** View binding over layout/fragment_settings.xml (written by hand): the views that SettingsFragment touches. */
public final class ErrorWrapper implements ViewBinding {
    private final FrameLayout rootView;
    public final ToolbarView toolbar;
    public final RecyclerView recyclerView;
    public final FrameLayout loadingBg;
    public final ImageView loadingView;

    /**
     * Each lookup gives null when its id is absent, and the field keeps that null for the
     * binding's life.
     */
    public ErrorWrapper(FrameLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.loadingBg = rootView.findViewById(R.id.loading_bg);
        this.loadingView = rootView.findViewById(R.id.loading_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ErrorWrapper bind(View view) {
        // Throws ClassCastException if the given view is not a FrameLayout.
        return new ErrorWrapper((FrameLayout) view);
    }
}
