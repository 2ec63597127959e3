/*
 * Deferred composable call that holds a title, subtitle, start and end values, start and end
 * FeedbackControlFrame and two font families, passing all of them to AppUtils.PoseLabels when the
 * composer invokes it.
 */
package app.workout.review;

import app.util9.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PoseRenderAction implements Function2 {
   public final String title;
   public final String subtitle;
   public final float startValue;
   public final float endValue;
   public final FeedbackControlFrame startFrame;
   public final FeedbackControlFrame endFrame;
   public final androidx.compose.ui.text.font.FontFamily titleStyle;
   public final androidx.compose.ui.text.font.FontFamily subtitleStyle;

   public PoseRenderAction(String title, String subtitle, float startValue, float endValue, FeedbackControlFrame startFrame, FeedbackControlFrame endFrame, androidx.compose.ui.text.font.FontFamily titleStyle, androidx.compose.ui.text.font.FontFamily subtitleStyle, int changed) {
      this.title = title;
      this.subtitle = subtitle;
      this.startValue = startValue;
      this.endValue = endValue;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
      this.titleStyle = titleStyle;
      this.subtitleStyle = subtitleStyle;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Flags come from a fixed constant rather than a stored field or the incoming argument, so
      // they are the same on every invoke; the second argument must still unbox as a non-null
      // Integer.
      int changedFlags = M0.b_2.C(113246209);
      AppUtils.PoseLabels(this.title, this.subtitle, this.startValue, this.endValue, this.startFrame, this.endFrame, this.titleStyle, this.subtitleStyle, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
