/*
 * Gives typed access to the views of an inflated fragment layout whose root is a FrameLayout.
 * Either inflate overload builds the view tree and then calls bind, which casts the root and
 * passes it to the constructor. The constructor resolves every field once, so callers make no
 * repeated id lookups.
 */
package ie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/fragment.xml (written by hand): the views that the code touches. */
public final class FragmentBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.widget.TextView tvSubTitle;
    public final android.widget.TextView tvTitle;
    /** The first workouts' calories and trained muscle group (StepCollector kind 9). */
    public final android.widget.TextView kcalText;
    public final android.widget.TextView muscleGroupText;

    /**
     * Each lookup searches only below rootView. An id missing from the layout leaves its field
     * null instead of failing here.
     */
    public FragmentBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.composeView = rootView.findViewById(R.id.compose_view);
        this.tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.kcalText = rootView.findViewById(R.id.kcal_text);
        this.muscleGroupText = rootView.findViewById(R.id.muscle_group_text);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout params. The view is then
        // added by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view must be a FrameLayout, or this cast throws ClassCastException.
     */
    public static FragmentBinding bind(View view) {
        return new FragmentBinding((android.widget.FrameLayout) view);
    }
}
