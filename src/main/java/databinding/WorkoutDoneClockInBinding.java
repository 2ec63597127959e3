/*
 * Binds the workout_done_clock_in layout: a FrameLayout root whose button, text views,
 * RecyclerView and two LottieAnimationView fields are looked up by id once in the constructor and
 * held as final fields. inflate creates the tree, adds it to a parent on request and passes the
 * root to bind, which casts it and builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/workout_done_clock_in.xml (written by hand): the views that the code touches. */
public final class WorkoutDoneClockInBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.TextView clockInContent;
    public final android.widget.FrameLayout clockInLayout;
    /**
     * Both animation fields are Lottie views, so the fireworks_animation and star_animation ids
     * must name LottieAnimationView elements in the layout, or construction fails on the cast.
     */
    public final com.airbnb.lottie.LottieAnimationView fireworksAnimation;
    /**
     * The RecyclerView is handed out as found. It gets no adapter or layout manager here, so the
     * caller must set both before it can show rows.
     */
    public final androidx.recyclerview.widget.RecyclerView rvCalendar;
    public final com.airbnb.lottie.LottieAnimationView starAnimation;
    public final android.widget.TextView tvClockInDay;
    public final android.widget.TextView tvClockInTargetDay;
    public final android.widget.TextView tvDescription;
    public final android.widget.TextView tvWinning;

    public WorkoutDoneClockInBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.clockInContent = rootView.findViewById(R.id.clock_in_content);
        this.clockInLayout = rootView.findViewById(R.id.clock_in_layout);
        this.fireworksAnimation = rootView.findViewById(R.id.fireworks_animation);
        this.rvCalendar = rootView.findViewById(R.id.rv_calendar);
        this.starAnimation = rootView.findViewById(R.id.star_animation);
        this.tvClockInDay = rootView.findViewById(R.id.tv_clock_in_day);
        this.tvClockInTargetDay = rootView.findViewById(R.id.tv_clock_in_target_day);
        this.tvDescription = rootView.findViewById(R.id.tv_description);
        this.tvWinning = rootView.findViewById(R.id.tv_winning);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static WorkoutDoneClockInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WorkoutDoneClockInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The flag passed to the inflater is always false, so the inflater itself never attaches
        // the view. Attaching happens only in the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.workout_done_clock_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkoutDoneClockInBinding bind(View view) {
        return new WorkoutDoneClockInBinding((android.widget.FrameLayout) view);
    }
}
