/*
 * Deferred composable call that draws AppUtils.FeedbackProgress from a presentation, a color and
 * three FeedbackControlFrame values for start, middle and end.
 */
package app.workout.review;

import app.util9.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressDrawAction implements Function2 {
   public final FeedbackPresentation presentation;
   public final long color;
   public final FeedbackControlFrame startFrame;
   public final FeedbackControlFrame middleFrame;
   public final FeedbackControlFrame endFrame;
   public final int changed;

   public ProgressDrawAction(FeedbackPresentation presentation, long color, FeedbackControlFrame startFrame, FeedbackControlFrame middleFrame, FeedbackControlFrame endFrame, int changed) {
      this.presentation = presentation;
      this.color = color;
      this.startFrame = startFrame;
      this.middleFrame = middleFrame;
      this.endFrame = endFrame;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Stored flags get bit 0 set before conversion; invoke ignores its integer argument apart
      // from unboxing it, which throws if it is null or not an Integer.
      int changedFlags = M0.b_2.C(1 | this.changed);
      AppUtils.FeedbackProgress(this.presentation, this.color, this.startFrame, this.middleFrame, this.endFrame, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
