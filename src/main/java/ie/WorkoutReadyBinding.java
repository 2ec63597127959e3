/*
 * Gives the workout-ready screen typed access to its buttons, progress bar, toolbar and animation
 * placeholder under a FrameLayout root. Inflation runs through inflate, then bind, then the
 * constructor, which resolves each field once from the root. startButton is not looked up by id
 * and shares the primary button's view.
 */
package ie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_ready.xml (written by hand): the views that the code touches. */
public final class WorkoutReadyBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.view.View dialogGroup;
    public final com.google.android.material.button.MaterialButton leftButton;
    public final android.widget.TextView primaryButton;
    public final android.widget.ProgressBar progressBar;
    public final com.google.android.material.button.MaterialButton rightButton;
    public final android.widget.TextView secondaryButton;
    public final life.enerjoy.justfit.view.ToolbarView toolbar;
    public final com.airbnb.lottie.LottieAnimationView videoPlaceHolder;
    /** The start button under the name the ready page's download handler (ReadyStateHandler) gives it: primaryButton. */
    public final android.widget.TextView startButton;
    public final android.view.View navigationBarBackground;

    /**
     * Lookups search only below rootView. An id the layout lacks leaves its field null.
     */
    public WorkoutReadyBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.dialogGroup = rootView.findViewById(R.id.dialog_group);
        this.leftButton = rootView.findViewById(R.id.left_button);
        this.primaryButton = rootView.findViewById(R.id.primary_button);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.rightButton = rootView.findViewById(R.id.right_button);
        this.secondaryButton = rootView.findViewById(R.id.secondary_button);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.videoPlaceHolder = rootView.findViewById(R.id.video_place_holder);
        // Both fields hold one object, so text or a click listener set through either one changes
        // the same view.
        this.startButton = this.primaryButton;
        this.navigationBarBackground = rootView.findViewById(R.id.navigation_bar_background);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static WorkoutReadyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached, so parent only supplies layout params. Attaching is done
     * afterwards with addView, so a null parent with attachToParent true fails at that call.
     */
    public static WorkoutReadyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.workout_ready, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout; any other view makes this cast throw.
     */
    public static WorkoutReadyBinding bind(View view) {
        return new WorkoutReadyBinding((android.widget.FrameLayout) view);
    }
}
