/*
 * Resumable state for the activity's prompt call: on resume it records the result and re-enters
 * that method with itself as the continuation.
 */
package app.workout.review;

import app.workout3.OnboardingController;
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity;

public final class WorkoutSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public OnboardingController state;
   public final WorkoutActivity activity;
   public Object result;
   public int label;

   public WorkoutSuspendContinuation(WorkoutActivity activity, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit of label flags a resume, so the prompt method can reuse this object rather
      // than create another continuation.
      this.label |= Integer.MIN_VALUE;
      // Reads the activity's static flag; the value itself is not used.
      boolean launched = WorkoutActivity.hasLaunched;
      return this.activity.showTrustpilotPrompt(this);
   }
}
