/*
 * Binds the block layout's FrameLayout root and its progress bar, found once by id so callers can
 * update progress through a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/block.xml (written by hand): the views that the code touches. */
public final class BlockBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    /** The block's progress (the plan tab's sticky header: UiHelpers.bindBlockItem). */
    public final android.widget.ProgressBar pbProgress;

    public BlockBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Null if the layout lacks pb_progress; the constructor does not check.
        this.pbProgress = rootView.findViewById(R.id.pb_progress);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static BlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added afterwards only when attachToParent is true, which
     * then needs a non-null parent.
     */
    public static BlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockBinding bind(View view) {
        // The cast fails on any root that is not a FrameLayout.
        return new BlockBinding((android.widget.FrameLayout) view);
    }
}
