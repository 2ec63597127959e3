/*
 * No-argument readiness check for the workout done screen, using the stored fragment, lifecycle
 * owner and activity. Mode 0 asks WorkoutDoneFragment whether the rating prompt is ready. Mode 1
 * and any other mode ask whether the first prompt is ready.
 */
package app.workout.review;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity;
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment;

public final class WorkoutDoneCheck implements Function0 {

    public final int mode;

    public final  LifecycleOwner state;

    public final WorkoutActivity activity;
    public final  WorkoutDoneFragment fragment;

    /**
     * Arguments come in the order mode, lifecycle owner, activity, fragment, the same order
     * WorkoutDoneAction takes.
     */
    public WorkoutDoneCheck(int i, LifecycleOwner lifecycleOwner, WorkoutActivity workoutActivity, WorkoutDoneFragment workoutDoneFragment) {
        this.mode = i;
        this.fragment = workoutDoneFragment;
        this.state = lifecycleOwner;
        this.activity = workoutActivity;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        // Unlike WorkoutDoneAction, this form takes no Activity, so no identity check is made
        // before asking the fragment.
        switch (this.mode) {
            case 0: {
                LifecycleOwner lifecycleOwner = this.state;
                WorkoutActivity workoutActivity = this.activity;
                z = WorkoutDoneFragment.isReadyForRatingPrompt(this.fragment, lifecycleOwner, workoutActivity);
                break;
            }
            case 1: {
                LifecycleOwner lifecycleOwner = this.state;
                WorkoutActivity workoutActivity = this.activity;
                z = WorkoutDoneFragment.isReadyForFirstPrompt(this.fragment, lifecycleOwner, workoutActivity);
                break;
            }
            default: {
                LifecycleOwner lifecycleOwner = this.state;
                WorkoutActivity workoutActivity = this.activity;
                z = WorkoutDoneFragment.isReadyForFirstPrompt(this.fragment, lifecycleOwner, workoutActivity);
                break;
            }
        }

        // The boolean is boxed to Boolean on return, since invoke returns Object.
        return z;
    }
}
