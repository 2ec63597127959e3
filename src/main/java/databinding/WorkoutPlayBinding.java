package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_play.xml (written by hand): the views that the code touches. */
public final class WorkoutPlayBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.ImageView previewImage;

    public WorkoutPlayBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.previewImage = rootView.findViewById(R.id.preview_image);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static WorkoutPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WorkoutPlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.workout_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkoutPlayBinding bind(View view) {
        return new WorkoutPlayBinding((android.widget.FrameLayout) view);
    }
}
