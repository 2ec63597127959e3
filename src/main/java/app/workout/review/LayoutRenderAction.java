/*
 * Deferred composable call that captures text, frame, font family, size, line limit, line height
 * and letter spacing for AppUtils.DesignText and replays them unchanged each time the composer
 * invokes it.
 */
package app.workout.review;

import app.util9.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutRenderAction implements Function2 {
   public final String text;
   public final DesignFrame frame;
   public final androidx.compose.ui.text.font.FontFamily style;
   public final float fontSize;
   public final int maxLines;
   public final float lineHeight;
   public final float letterSpacing;
   public final int changed;

   public LayoutRenderAction(String text, DesignFrame frame, androidx.compose.ui.text.font.FontFamily style, float fontSize, int maxLines, float lineHeight, float letterSpacing, int changed) {
      this.text = text;
      this.frame = frame;
      this.style = style;
      this.fontSize = fontSize;
      this.maxLines = maxLines;
      this.lineHeight = lineHeight;
      this.letterSpacing = letterSpacing;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is forced on in the stored flags before conversion; the integer passed to invoke is
      // unboxed but otherwise unused, and must be a non-null Integer or the call throws.
      int changedFlags = M0.b_2.C(this.changed | 1);
      AppUtils.DesignText(this.text, this.frame, this.style, this.fontSize, this.maxLines, this.lineHeight, this.letterSpacing, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
