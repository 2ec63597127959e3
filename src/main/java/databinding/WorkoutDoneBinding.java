/*
 * Holds the views of the workout_done layout under a FrameLayout root. Every field is filled once
 * in the constructor by an id lookup and never changes after that, so callers read the views
 * straight from the binding. Both inflate overloads funnel into bind, which casts the root and
 * runs the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_done.xml (written by hand): the views that the code touches. */
public final class WorkoutDoneBinding implements ViewBinding {
    /**
     * The root is kept private and reached through getRoot, which returns it typed as a
     * FrameLayout.
     */
    private final android.widget.FrameLayout rootView;
    public final android.view.View actionArea;
    public final android.widget.TextView actionText;
    public final android.view.View bgKcal;
    public final android.view.View bgSets;
    /**
     * bgKcal and bgSets are plain Views, but bgTime is typed TextView. The view with id bg_time
     * must therefore be a TextView, or the constructor throws a ClassCastException.
     */
    public final android.widget.TextView bgTime;
    public final androidx.compose.ui.platform.ComposeView composeContent;
    public final android.widget.FrameLayout fireworksContainer;
    public final android.widget.ImageView ivLike;
    public final com.google.android.material.button.MaterialButton measureHeartButton;
    public final android.view.View paddingLeft;
    public final android.view.View paddingRight;
    public final android.widget.FrameLayout ribbonContainer;
    public final android.view.View setPadding;
    public final android.widget.TextView tvComplete;
    public final android.widget.TextView tvKcal;
    public final android.widget.TextView tvKcalValue;
    public final android.widget.TextView tvSaveContinue;
    public final android.widget.TextView tvSetsLabel;
    public final android.widget.TextView tvSetsUnit;
    public final android.widget.TextView tvSetsValue;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTimeValue;
    public final android.widget.TextView tvTitle;
    public final android.view.View updatePadding;

    public WorkoutDoneBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        // Each lookup runs once against the root. An id missing from the layout leaves its field
        // null, while a view of a different type from the field fails the cast here.
        this.actionArea = rootView.findViewById(R.id.action_area);
        this.actionText = rootView.findViewById(R.id.action_text);
        this.bgKcal = rootView.findViewById(R.id.bg_kcal);
        this.bgSets = rootView.findViewById(R.id.bg_sets);
        this.bgTime = rootView.findViewById(R.id.bg_time);
        this.composeContent = rootView.findViewById(R.id.compose_content);
        this.fireworksContainer = rootView.findViewById(R.id.fireworks_container);
        this.ivLike = rootView.findViewById(R.id.iv_like);
        this.measureHeartButton = rootView.findViewById(R.id.measure_heart_button);
        this.paddingLeft = rootView.findViewById(R.id.padding_left);
        this.paddingRight = rootView.findViewById(R.id.padding_right);
        this.ribbonContainer = rootView.findViewById(R.id.ribbon_container);
        this.setPadding = rootView.findViewById(R.id.set_padding);
        this.tvComplete = rootView.findViewById(R.id.tv_complete);
        this.tvKcal = rootView.findViewById(R.id.tv_kcal);
        this.tvKcalValue = rootView.findViewById(R.id.tv_kcal_value);
        this.tvSaveContinue = rootView.findViewById(R.id.tv_save_continue);
        this.tvSetsLabel = rootView.findViewById(R.id.tv_sets_label);
        this.tvSetsUnit = rootView.findViewById(R.id.tv_sets_unit);
        this.tvSetsValue = rootView.findViewById(R.id.tv_sets_value);
        this.tvTime = rootView.findViewById(R.id.tv_time);
        this.tvTimeValue = rootView.findViewById(R.id.tv_time_value);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.updatePadding = rootView.findViewById(R.id.update_padding);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing; the caller adds the returned root to a view
     * tree itself.
     */
    public static WorkoutDoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WorkoutDoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation, so the binding always wraps the inflated
        // FrameLayout, even when attachToParent is true. A true flag with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.workout_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkoutDoneBinding bind(View view) {
        // The cast fails if the given view is not a FrameLayout, such as the root of a different
        // layout.
        return new WorkoutDoneBinding((android.widget.FrameLayout) view);
    }
}
