/*
 * Holds the activities page's views. Each view is looked up once by id from a ConstraintLayout
 * root when the binding is built. The inflate overloads create that root from the layout and may
 * attach it to a parent, and bind wraps a root that is already inflated. Every path ends in the
 * one-argument constructor, so the fields are fixed once construction finishes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/**
 * View binding over layout/activities_binding_fragment.xml (written by hand): the views that the code touches.
 * The page's one binding: ActivitiesFragment builds it, ActivitiesAction reads its date text and overlay container.
 */
public final class ActivitiesFragmentBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView guideline;
    public final android.widget.FrameLayout loading;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final View tooltip;
    public final android.widget.FrameLayout container;
    public final android.widget.TextView dateText;

    /**
     * findViewById returns null for an id the inflated layout lacks, so a missing view shows up
     * only when its field is first used.
     */
    public ActivitiesFragmentBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.guideline = rootView.findViewById(R.id.guideline);
        this.loading = rootView.findViewById(R.id.loading);
        this.recycler = rootView.findViewById(R.id.recycler);
        this.tooltip = rootView.findViewById(R.id.tooltip);
        this.container = rootView.findViewById(R.id.container);
        this.dateText = rootView.findViewById(R.id.date_text);
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public ActivitiesFragmentBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, View... views) {
        // The extra views are ignored; the fields are looked up from rootView exactly as in the
        // one-argument form.
        this(rootView);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root gets no layout params generated from a parent, and nothing is
     * attached.
     */
    public static ActivitiesFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitiesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind always receives that root. When attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activities_binding_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitiesFragmentBinding bind(View view) {
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivitiesFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }
}
