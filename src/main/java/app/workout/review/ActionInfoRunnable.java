/*
 * Animates the workout action info screen in or out on the activity. Mode 0 runs a 0 to 1 float
 * animation and any other mode runs 1 to 0, both over 240 ms, with AnimatedTranslationListener
 * receiving each frame.
 */
package app.workout.review;

import android.animation.ValueAnimator;

import java.util.Arrays;

import app.animation2.AnimatorCallbackAdapter;
import life.enerjoy.justfit.feature.workout.ui.WorkoutActionInfoActivity;

public final class ActionInfoRunnable implements Runnable {
    public final int mode;

    public final WorkoutActionInfoActivity activity;

    public ActionInfoRunnable(WorkoutActionInfoActivity workoutActionInfoActivity, int i) {
        this.mode = i;
        this.activity = workoutActionInfoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                WorkoutActionInfoActivity workoutActionInfoActivity = this.activity;
                int i = WorkoutActionInfoActivity.DEFAULT_FLAGS;
                // Arrays.copyOf with length 2 yields the same two values, so the animator goes
                // from 0 to 1.
                ValueAnimator animator = ValueAnimator.ofFloat(Arrays.copyOf(new float[]{0.0f, 1.0f}, 2));

                animator.addUpdateListener(new AnimatedTranslationListener(workoutActionInfoActivity, 0));
                // Only the showing direction attaches this lifecycle listener; the hiding
                // direction has an update listener only.
                animator.addListener(new AnimatorCallbackAdapter(workoutActionInfoActivity, 14));
                animator.setDuration(240L);
                animator.start();
                return;
            }
            default: {
                WorkoutActionInfoActivity workoutActionInfoActivity2 = this.activity;
                int i2 = WorkoutActionInfoActivity.DEFAULT_FLAGS;
                ValueAnimator animator = ValueAnimator.ofFloat(Arrays.copyOf(new float[]{1.0f, 0.0f}, 2));

                animator.addUpdateListener(new AnimatedTranslationListener(workoutActionInfoActivity2, 1));
                animator.setDuration(240L);
                animator.start();
                return;
            }
        }
    }
}
