/*
 * Holds the muscle-review done page's views as fields so callers need no id lookups of their own.
 * bind finds the six child views by id under the inflated root and passes them, with the cast
 * root, to the full constructor. That constructor also looks up the daily-count and muscle-group
 * texts itself. inflate builds the tree, attaches it when asked, and then calls bind. The
 * six-argument constructor serves callers that already hold the child views, and recovers the root
 * from the action button's parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import life.enerjoy.justfit.R;

/**
 * View binding over layout/workout_done_build_muscle_review_binding_fragment.xml (written by hand): the views that the
 * muscle-review done page touches; [composeView] is the included body figure.
 */
public final class FragmentWorkoutDoneBuildMuscleReviewBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because every construction path casts to it; getRoot returns this
     * same instance.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    public final ComposeViewBinding composeView;
    public final RecyclerView recyclerView;
    public final TextView tvExercises;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    /** The first workouts' daily exercise count and trained muscle group (StepCollector kind 8). */
    public final TextView exerciseCountText;
    public final TextView muscleGroupText;

    public FragmentWorkoutDoneBuildMuscleReviewBinding(ConstraintLayout rootView, MaterialButton actionButton,
            ComposeViewBinding composeView, RecyclerView recyclerView, TextView tvExercises, TextView tvSubTitle,
            TextView tvTitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.tvExercises = tvExercises;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        // These two lookups run inside the constructor, so both construction paths fill them from
        // the root. If the layout lacks either id, findViewById returns null and the field stays
        // null.
        this.exerciseCountText = rootView.findViewById(R.id.exercise_count_text);
        this.muscleGroupText = rootView.findViewById(R.id.muscle_group_text);
    }

    /** The page's createBinding hands the views without the root: the root is the views' parent. */
    public FragmentWorkoutDoneBuildMuscleReviewBinding(MaterialButton actionButton, ComposeViewBinding composeView,
            RecyclerView recyclerView, TextView tvExercises, TextView tvSubTitle, TextView tvTitle) {
        // The cast assumes the action button is a direct child of a ConstraintLayout. Any other
        // parent type throws ClassCastException before the delegated constructor runs.
        this((ConstraintLayout) actionButton.getParent(), actionButton, composeView, recyclerView, tvExercises,
                tvSubTitle, tvTitle);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentWorkoutDoneBuildMuscleReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWorkoutDoneBuildMuscleReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always false here, so the parent only supplies layout params. The addView
        // below does the attaching, and it needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.workout_done_build_muscle_review_binding_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWorkoutDoneBuildMuscleReviewBinding bind(View view) {
        // The ids fill fields by argument order, not by name: the last id becomes tvTitle.
        // ComposeViewBinding.bind receives the included figure's root view.
        return new FragmentWorkoutDoneBuildMuscleReviewBinding((ConstraintLayout) view,
                view.findViewById(R.id.my_plan_start_finished_button),
                ComposeViewBinding.bind(view.findViewById(R.id.workout_done_build_muscle_review_find_view_by_id2)),
                view.findViewById(R.id.workout_done_build_muscle_review_find_view_by_id8),
                view.findViewById(R.id.workout_done_build_muscle_review_find_view_by_id9),
                view.findViewById(R.id.workout_done_build_muscle_review_find_view_by_id10),
                view.findViewById(R.id.debug_test_title_view_holder_title_view));
    }
}
