/*
 * Decides on and shows a rating prompt when a workout is done. Mode 0 receives a Function1, builds
 * a mode 1 copy of itself as the readiness check and hands both to RateAlertPolicy with
 * AlertTiming.WorkoutDone. Other modes answer, for a given Activity, whether it is this workout
 * activity and the fragment is ready for the rating prompt (mode 1) or the first prompt.
 */
package app.workout.review;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity;
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment;

import ratealert.decision.RateAlertPolicy;
import ratealert.decision.AlertTiming;
import app.ui.callbacks.SwitchingFunction1;

public final class WorkoutDoneAction implements Function1 {

    public final int mode;

    public final  WorkoutActivity activity;

    public final  LifecycleOwner state;

    public final  WorkoutDoneFragment fragment;

    /**
     * Argument order is mode, lifecycle owner, activity, fragment, unlike the field order.
     */
    public WorkoutDoneAction(int i, LifecycleOwner lifecycleOwner, WorkoutActivity workoutActivity, WorkoutDoneFragment workoutDoneFragment) {
        this.mode = i;
        this.activity = workoutActivity;
        this.fragment = workoutDoneFragment;
        this.state = lifecycleOwner;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Function1 function1 = (Function1) obj;
                WorkoutDoneAction prompt = new WorkoutDoneAction(1, this.state, this.activity, this.fragment);
                // The received Function1 is wrapped, together with the fragment, in
                // SwitchingFunction1 mode 10 and passed as the last argument.
                SwitchingFunction1 switchingFunction1 = new SwitchingFunction1(10, this.fragment, function1);
                RateAlertPolicy.INSTANCE.decideAndShow(AlertTiming.WorkoutDone, false, prompt, (Function1) switchingFunction1);
                return Unit.INSTANCE;
            }
            case 1: {
                Activity r0 = (Activity) obj;
                WorkoutActivity workoutActivity = this.activity;
                // This is an identity comparison: a different Activity object, even of the same
                // class, returns false without calling the readiness check.
                if (r0 != workoutActivity || !WorkoutDoneFragment.isReadyForRatingPrompt(this.fragment, this.state, workoutActivity)) {
                    return Boolean.FALSE;
                }
                break;
            }
            default: {
                Activity r1 = (Activity) obj;
                WorkoutActivity workoutActivity = this.activity;
                if (r1 != workoutActivity || !WorkoutDoneFragment.isReadyForFirstPrompt(this.fragment, this.state, workoutActivity)) {
                    return Boolean.FALSE;
                }
                break;
            }
        }
        // Reached only from the non-zero branches, and only when both conditions hold.
        return Boolean.TRUE;
    }
}
