/*
 * Resumable state for the suspending WorkoutActivity.startMusicIfEligible call: its public mutable
 * fields hold values across a suspension, and label tracks where execution resumes.
 */
package app.workout.review;

import app.workout3.OnboardingController;
import app.workout3.PostWorkoutFeedbackConfig;
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity;

public final class WorkoutLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public boolean enabled;
   public final WorkoutActivity activity;
   public PostWorkoutFeedbackConfig config;
   public double ratio;
   public OnboardingController state;
   public Object result;
   public boolean pending;
   public int label;

   public WorkoutLoadContinuation(WorkoutActivity activity, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks a resume, the Kotlin coroutine convention that lets
      // startMusicIfEligible reuse this object as its continuation instead of wrapping a new one.
      this.label |= Integer.MIN_VALUE;
      return this.activity.startMusicIfEligible(false, 0.0D, false, this);
   }
}
