package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/fragment_workout_done_build_muscle_review.xml (written by hand): the views that the code touches. */
public final class FragmentWorkoutDoneBuildMuscleReviewBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvExercises;
    public final android.widget.TextView tvSubTitle;
    public final android.widget.TextView tvTitle;

    public FragmentWorkoutDoneBuildMuscleReviewBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.composeView = rootView.findViewById(R.id.compose_view);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.tvExercises = rootView.findViewById(R.id.tv_exercises);
        this.tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public FragmentWorkoutDoneBuildMuscleReviewBinding(android.widget.FrameLayout rootView, View... views) {
        this(rootView);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentWorkoutDoneBuildMuscleReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWorkoutDoneBuildMuscleReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_workout_done_build_muscle_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWorkoutDoneBuildMuscleReviewBinding bind(View view) {
        return new FragmentWorkoutDoneBuildMuscleReviewBinding((android.widget.FrameLayout) view);
    }
}
