package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_fragment_rest.xml (written by hand): the views that the code touches. */
public final class WorkoutFragmentRestBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.TextView tvNextSet;
    public final android.widget.TextView tvSkip;
    public final android.widget.TextView tvTime;

    public WorkoutFragmentRestBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.tvNextSet = rootView.findViewById(R.id.tv_next_set);
        this.tvSkip = rootView.findViewById(R.id.tv_skip);
        this.tvTime = rootView.findViewById(R.id.tv_time);
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public WorkoutFragmentRestBinding(android.widget.FrameLayout rootView, View... views) {
        this(rootView);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static WorkoutFragmentRestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WorkoutFragmentRestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.workout_fragment_rest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkoutFragmentRestBinding bind(View view) {
        return new WorkoutFragmentRestBinding((android.widget.FrameLayout) view);
    }
}
